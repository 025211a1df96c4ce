package belnevo.codegen.com.belnevo.Pojo;

/**
 * One pooja of the pooja list.
 * The same id and name pair as ServiceModel.
 */
public class PoojaListResponsePojo extends ServiceModel {
}
