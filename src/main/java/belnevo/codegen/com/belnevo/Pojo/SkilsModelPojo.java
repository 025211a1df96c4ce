/*
 * Carries a service ID, a service name and a boolean flag through getters and setters; the fields
 * are package-private, so code in the same package can also touch them directly.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class SkilsModelPojo {

    String ServiceID,ServiceName;
    boolean aBoolean;

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String serviceID) {
        ServiceID = serviceID;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
