/*
 * Room entity for a local conferência. A zero id is generated on insert, and dt_efetivado is
 * stored as text through LocalDateConverter.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain;

import android.arch.persistence.room.*;

import org.joda.time.LocalDate;

@Entity(tableName = "conferencias_locais")
@TypeConverters(LocalDateConverter.class)
public class ConferenciaLocal {

    @PrimaryKey(autoGenerate = true)
    public long id_conferencia;
    public int situacao_conferencia;
    public long id_romaneio;
    public LocalDate dt_efetivado;
}
