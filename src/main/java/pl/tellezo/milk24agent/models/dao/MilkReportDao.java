/*
 * Queries stored MilkReportObject rows in Realm, split by their deleted flag. The two list queries
 * run on a Realm the caller opens, and the caller must keep it open while reading the results.
 * countReports opens and closes its own default instance.
 */
package pl.tellezo.milk24agent.models.dao;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import pl.tellezo.milk24agent.models.MilkReportObject;

public class MilkReportDao {
    private static MilkReportDao instance;

    public static MilkReportDao getInstance() {
        if(instance == null)
            instance = new MilkReportDao();
        return instance;
    }

    public static List<MilkReportObject> getSyncReports(Realm realm) {
        return realm.where(MilkReportObject.class)
                .equalTo("deleted", false)
                .findAll();
    }

    public static RealmResults<MilkReportObject> getSyncDeletedReports(Realm realm) {
        return realm.where(MilkReportObject.class)
                .equalTo("deleted", true)
                .findAll();
    }

    public static long countReports() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(MilkReportObject.class)
                    .equalTo("deleted", false)
                    .count();
        } finally {
            // The finally block closes the instance even when the count throws; the count is a
            // primitive, so it stays valid after close.
            realm.close();
        }
    }
}
