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
        RealmResults<MilkReportObject> reports = realm.where(MilkReportObject.class).equalTo("deleted", false).findAll();
        return reports;
    }



    public static RealmResults<MilkReportObject> getSyncDeletedReports(Realm realm){
        RealmResults<MilkReportObject> reports = realm.where(MilkReportObject.class).equalTo("deleted", true).findAll();
        return reports;
    }

    public static long countReports(){
        Realm realm = Realm.getDefaultInstance();
        long count;
        try {
            count = realm.where(MilkReportObject.class).equalTo("deleted", false).count();
        } finally {
            realm.close();
        }
        return count;
    }

}
