package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;

import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.CheckBOXPojo;
import belnevo.codegen.com.belnevo.interfac.VedhasCallBack;

/**
 * The Vedas spinner's checkbox rows: LanguageAdapter's rows, reporting to a VedhasCallBack.
 */
public class MyAdapter extends LanguageAdapter {

    public MyAdapter(Context context, int resource, List<CheckBOXPojo> objects, VedhasCallBack vedhasCallBack) {
        super(context, resource, objects, vedhasCallBack);
    }
}
