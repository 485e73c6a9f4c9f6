package co.lanritra.www.worrodAljanaa.server;

public interface ServerResponse {
    /**
     * @param output the body of the server's answer, or null when the request failed
     */
    void getServerResponse(String output);
}
