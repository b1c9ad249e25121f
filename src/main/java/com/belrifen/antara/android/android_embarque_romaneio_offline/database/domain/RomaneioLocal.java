/*
 * Room entity for a romaneio, keyed by the supplied id_romaneio rather than a generated one.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain;

import android.arch.persistence.room.*;

@Entity(tableName = "romaneios_locais")
public class RomaneioLocal {

    @PrimaryKey
    public long id_romaneio;
    public int cd_empresa;
    public int nr_romaneio;
}
