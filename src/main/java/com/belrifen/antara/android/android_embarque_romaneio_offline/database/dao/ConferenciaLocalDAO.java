/*
 * Room DAO for the conferencias_locais table: it saves, updates and deletes check rows, looks them
 * up by check or romaneio id, streams the list for sending joined with romaneios and volume
 * counts, and returns id pairs for purging checks with situacao_conferencia 2.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.Update;

import com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain.LocalDateConverter;
import com.belrifen.antara.android.android_embarque_romaneio_offline.database.view.ConferenciaRomaneio;
import com.belrifen.antara.android.android_embarque_romaneio_offline.database.view.ConferenciaRomaneioPurgeView;

import java.util.List;

import org.joda.time.LocalDate;

@Dao
public interface ConferenciaLocalDAO {

    /**
     * Room returns the row id of the inserted record.
     */
    @Insert
    long save(ConferenciaLocal conferencia);
    @Delete
    void delete(ConferenciaLocal conferencia);
    /**
     * Deletes by id alone, with no entity needed; it does nothing when no row matches.
     */
    @Query("DELETE FROM conferencias_locais WHERE id_conferencia = :idConferencia")
    void delete(Long idConferencia);
    @Update
    void update(ConferenciaLocal conferencia);

    /**
     * Check columns get a conf_ prefix so they don't clash with r.*. The inner join drops checks
     * with no romaneio row, and each count subquery gives 0 when nothing matches. The sort puts
     * situation 1 first (key -1), then 0, then any other value, with ties ordered by nr_romaneio.
     * For example, situations 2, 0, 1 come out as 1, 0, 2.
     */
    @Query("SELECT c.id_conferencia as conf_id_conferencia " +
            ",c.situacao_conferencia as conf_situacao_conferencia " +
            ",c.id_romaneio as conf_id_romaneio " +
            ",c.dt_efetivado as conf_dt_efetivado " +
            ",r.* " +
            ",(SELECT COUNT(*) FROM romaneios_volumes_locais rv WHERE rv.id_romaneio = r.id_romaneio) as qtde_volumes_romaneio " +
            ",(SELECT COUNT(*) FROM volumes_conferidos v WHERE v.id_conferencia = c.id_conferencia) as qtde_volumes_conferidos FROM conferencias_locais c INNER JOIN romaneios_locais r ON r.id_romaneio = c.id_romaneio WHERE r.cd_empresa = :cdEmpresa ORDER BY (CASE WHEN c.situacao_conferencia = 1 THEN -1 " +
               "               WHEN c.situacao_conferencia = 0 THEN 0 " +
               "               ELSE 1 END) " +
               "        ,r.nr_romaneio")
    LiveData<List<ConferenciaRomaneio>> buscaConferenciasParaEnvio(int cdEmpresa);

    @Query("SELECT * FROM conferencias_locais WHERE id_conferencia = :idConferencia")
    ConferenciaLocal load(long idConferencia);

    /**
     * Room returns null when no row matches, and only the first row when several match.
     */
    @Query("SELECT * FROM conferencias_locais WHERE id_romaneio = :idRomaneioLocal")
    ConferenciaLocal getConferencia(long idRomaneioLocal);

    /**
     * The converter maps the LocalDate argument to the stored column form. The strict less-than
     * leaves out checks effected on the limit date itself.
     */
    @Query("SELECT id_conferencia, id_romaneio FROM conferencias_locais WHERE situacao_conferencia = 2 AND dt_efetivado < :limite")
    @TypeConverters({LocalDateConverter.class})
    List<ConferenciaRomaneioPurgeView> getPurgeViewsConferenciasAnteriores(LocalDate limite);


    @Query("SELECT id_conferencia, id_romaneio FROM conferencias_locais WHERE situacao_conferencia = 2")
    List<ConferenciaRomaneioPurgeView> getPurgeViewsTodasConferenciasEfetivadas();

    /**
     * The boxed Integer lets Room return null when the check or its romaneio is missing.
     */
    @Query("SELECT r.nr_romaneio FROM conferencias_locais c INNER JOIN romaneios_locais r ON r.id_romaneio = c.id_romaneio WHERE c.id_conferencia = :idConferencia")
    Integer getNrRomaneioDaConferencia(long idConferencia);

}
