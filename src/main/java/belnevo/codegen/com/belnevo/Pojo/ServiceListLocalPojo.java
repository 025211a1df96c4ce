/*
 * Serializable service entry with the same four String fields as ServiceListResponsePojo plus a
 * category String and a boolean flag. It has no toString of its own, so Object's default
 * representation applies.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class ServiceListLocalPojo implements Serializable {
    private String ServicePic;

    private String ServiceId;

    private String ServicePicthumbnail;

    private String ServiceName;
    /**
     * The flag starts as false, because Java initialises boolean fields that way. Nothing in this
     * class reads or sets it except its accessor pair.
     */
    private boolean aBoolean;
    /**
     * category is independent of the service fields, and nothing here fills it.
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The accessor names follow the field name exactly, giving isaBoolean and setaBoolean.
     */
    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public String getServicePic() {
        return ServicePic;
    }

    public void setServicePic(String servicePic) {
        ServicePic = servicePic;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getServicePicthumbnail() {
        return ServicePicthumbnail;
    }

    public void setServicePicthumbnail(String servicePicthumbnail) {
        ServicePicthumbnail = servicePicthumbnail;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }
}
