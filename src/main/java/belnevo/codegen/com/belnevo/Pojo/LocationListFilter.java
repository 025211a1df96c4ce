package belnevo.codegen.com.belnevo.Pojo;

/**
 * One picked pooja shown as a card: a LocationList under the name the card lists use.
 */
public class LocationListFilter extends LocationList {
}
