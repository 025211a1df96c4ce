package belnevo.codegen.com.belnevo.interfac;

/**
 * Told by the area adapters when an area row is ticked or unticked, with its geocoded point.
 */
public interface AdapterCallback {
    void onClickCallback(String id, String name, double latitude, double longitude, boolean checked);
}
