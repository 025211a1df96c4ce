package belnevo.codegen.com.belnevo.interfac;

/**
 * Told by the pooja lists when a pooja is picked or dropped.
 */
public interface PoojaSingleCardItem {
    void onClickCallback(String id, String name, boolean checked);
}
