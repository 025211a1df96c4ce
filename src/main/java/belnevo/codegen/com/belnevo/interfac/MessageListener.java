package belnevo.codegen.com.belnevo.interfac;

/**
 * Receives the text of an incoming SMS.
 */
public interface MessageListener {
    void messageReceived(String messageText);
}
