package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;

/**
 * Stand-in for the stetho-realm inspector module, which no registry serves: its builder hands on
 * to Stetho's default inspector modules (the Realm database here is an in-memory stand-in with no
 * file to inspect).
 */
public class RealmInspectorModulesProvider implements InspectorModulesProvider {

    private final Context mContext;

    private RealmInspectorModulesProvider(Context context) {
        mContext = context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public Iterable<ChromeDevtoolsDomain> get() {
        return Stetho.defaultInspectorModulesProvider(mContext).get();
    }

    public static class Builder {
        private final Context mContext;

        Builder(Context context) {
            mContext = context;
        }

        public RealmInspectorModulesProvider build() {
            return new RealmInspectorModulesProvider(mContext);
        }
    }
}
