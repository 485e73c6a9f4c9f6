/*
 * A static page that only inflates the about layout through the layout constructor of Fragment.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import androidx.fragment.app.Fragment;

import co.lanritra.www.worrodAljanaa.R;

public class AboutFragment extends Fragment {

    public AboutFragment() {
        super(R.layout.fragment_about);
    }
}
