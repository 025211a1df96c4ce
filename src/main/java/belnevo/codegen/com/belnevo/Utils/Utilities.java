package belnevo.codegen.com.belnevo.Utils;

/**
 * Time formatting for the KYC terms audio player.
 */
public class Utilities {

    /**
     * Turns milliseconds into "m:ss", or "h:mm:ss" from one hour on. For example 65000 gives
     * "1:05" and 0 gives "0:00".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString;

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        if (hours > 0 && minutes < 10) {
            finalTimerString = finalTimerString + "0";
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }
}
