package belnevo.codegen.com.belnevo.interfac;

/**
 * Told by the pooja check list when a pooja is ticked.
 */
public interface ServiceCallBack {
    void onClickCallback(String poojaId);
}
