/*
 * Queries milk reports stored in Realm and splits them by their deleted flag. The two sync queries
 * run on a Realm the caller owns and must keep open while reading the results. countReports opens
 * and closes its own default instance.
 */
package com.bralador.milk24agent.models.dao;

import com.bralador.milk24agent.models.MilkReportObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * This class provides unique instance of MilkReportDao object
 */
public class MilkReportDao {
    private static MilkReportDao instance = null;

    public static MilkReportDao getInstance(){
         if (instance==null){
             instance = new MilkReportDao();
         }
         return instance;
    }

    public static List<MilkReportObject> getSyncReports(Realm realm){
        // Results are live Realm results tied to the given instance, so they become unreadable
        // once the caller closes it.
        return realm.where(MilkReportObject.class).equalTo("deleted", false).findAll();
    }



    public static RealmResults<MilkReportObject> getSyncDeletedReports(Realm realm){
        return realm.where(MilkReportObject.class).equalTo("deleted", true).findAll();
    }

    public static long countReports(){
        Realm realm = Realm.getDefaultInstance();
        // The finally block closes the instance even when the query throws; the count is a
        // primitive, so nothing is read after closing.
        try {
            return realm.where(MilkReportObject.class).equalTo("deleted", false).count();
        } finally {
            realm.close();
        }
    }

}
