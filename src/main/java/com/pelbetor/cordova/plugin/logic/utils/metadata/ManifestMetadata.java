package com.pelbetor.cordova.plugin.logic.utils.metadata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The host app's settings: the <meta-data> entries of its manifest's application. */
public class ManifestMetadata {

    private final Context context;
    private final Bundle metaData;

    private ManifestMetadata(Context context, Bundle metaData) {
        this.context = context;
        this.metaData = metaData != null ? metaData : new Bundle();
    }

    public static ManifestMetadata get(Context context) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        return new ManifestMetadata(context, metaData);
    }

    /**
     * The entry's value, or null when the manifest has none. With isResource the entry is an
     * android:resource reference, loaded as the given type of resource.
     */
    public <T> T getValue(String key, boolean isResource, ResourceType resourceType, Class<T> type) {
        if (!metaData.containsKey(key)) {
            return null;
        }
        if (!isResource) {
            return type.cast(metaData.get(key));
        }
        int id = metaData.getInt(key);
        switch (resourceType) {
            case Drawable:
                return type.cast(context.getDrawable(id));
            case Color:
                return type.cast(context.getColor(id));
            default:
                throw new IllegalArgumentException(resourceType.name());
        }
    }
}
