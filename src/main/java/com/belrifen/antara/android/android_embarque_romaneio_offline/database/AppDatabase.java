/*
 * Declares the Room schema at version 1 over four tables and exposes the conferência DAO. The two
 * link tables are nested entities keyed by volume id.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database;

import android.arch.persistence.room.*;

import com.belrifen.antara.android.android_embarque_romaneio_offline.database.dao.ConferenciaLocalDAO;
import com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain.*;

/**
 * Changing any listed entity's columns needs a higher version, because Room checks the stored
 * schema against it.
 */
@Database(entities = {ConferenciaLocal.class, RomaneioLocal.class, AppDatabase.RomaneioVolumeLocal.class, AppDatabase.VolumeConferido.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ConferenciaLocalDAO conferenciaLocalDAO();

    @Entity(tableName = "romaneios_volumes_locais")
    public static class RomaneioVolumeLocal {

        /**
         * With id_volume as the sole key, a volume can link to only one romaneio or conferência.
         * Inserting it twice conflicts.
         */
        @PrimaryKey
        public long id_volume;
        public long id_romaneio;
    }

    @Entity(tableName = "volumes_conferidos")
    public static class VolumeConferido {

        @PrimaryKey
        public long id_volume;
        public long id_conferencia;
    }
}
