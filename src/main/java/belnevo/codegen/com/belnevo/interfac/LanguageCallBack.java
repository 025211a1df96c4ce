package belnevo.codegen.com.belnevo.interfac;

/**
 * Told by the language picker (LanguageAdapter) when a language is ticked or unticked.
 */
public interface LanguageCallBack {
    void oncheckbox(int position, String title, boolean checked);
}
