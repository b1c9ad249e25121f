/*
 * Query result pairing a conferência with its romaneio and volume counts. Room fills it by column
 * name.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database.view;

import android.arch.persistence.room.Embedded;

import com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain.*;

public class ConferenciaRomaneio {

    /**
     * The conf_ prefix keeps this id_romaneio apart from the romaneio's own id_romaneio column.
     */
    @Embedded(prefix = "conf_")
    public ConferenciaLocal conferencia;
    @Embedded
    public RomaneioLocal romaneio;
    public int qtde_volumes_romaneio;
    public int qtde_volumes_conferidos;
}
