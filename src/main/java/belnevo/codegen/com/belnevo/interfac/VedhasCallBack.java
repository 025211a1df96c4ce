package belnevo.codegen.com.belnevo.interfac;

/**
 * Told by the Vedas picker (MyAdapter) when a Veda is ticked or unticked.
 */
public interface VedhasCallBack extends LanguageCallBack {
}
