package belnevo.codegen.com.belnevo.interfac;

/**
 * Told by the chosen-area list when a row is unticked.
 */
public interface UnCheckCallBAck {
    void oncheckbox(String value, boolean checked);
}
