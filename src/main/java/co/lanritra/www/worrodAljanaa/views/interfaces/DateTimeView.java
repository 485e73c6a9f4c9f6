package co.lanritra.www.worrodAljanaa.views.interfaces;

public interface DateTimeView {
    /**
     * @param shownDate          the picked date as the device writes it
     * @param englishDigitsDate  the same date in digits 0 to 9, as the server takes it
     */
    void onDatePicked(String shownDate, String englishDigitsDate);
}
