/*
 * Tests ConferenciaLocalDAO on an in-memory Room database under Robolectric. Rows are seeded with
 * raw SQL, then each read and write is checked against known ids and counts.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database.dao;

import android.arch.persistence.room.Room;

import com.belrifen.antara.android.android_embarque_romaneio_offline.database.*;
import com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain.*;
import com.belrifen.antara.android.android_embarque_romaneio_offline.database.view.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ConferenciaLocalDAOTest {

    /**
     * Room rejects queries on the main thread, and the test calls the DAO from it.
     */
    AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
    ConferenciaLocalDAO dao = db.conferenciaLocalDAO();

    @Test
    public void fazCadaTrabalho() {
        // Two romaneios of empresa 10 with numbers 100 and 200. Both volumes link to romaneio 2,
        // so romaneio 1 has none.
        insere("romaneios_locais VALUES (?,?,?),(?,?,?)", 1, 10, 100, 2, 10, 200);
        insere("romaneios_volumes_locais VALUES (?,?),(?,?)", 1, 2, 2, 2);
        // Conferência 3 is dated a day before conferência 1. It points at romaneio 9, which has no
        // row, and conferência 2 has no date.
        insere("conferencias_locais VALUES (?,?,?,?),(?,?,?,?),(?,?,?,?)", 1, 2, 1, "2026-01-10", 2, 1, 2, null, 3, 2, 9, "2026-01-09");
        ConferenciaLocal c = new ConferenciaLocal();
        // With ids 1 to 3 taken, the generated id is 4. The final load(4) check relies on this.
        c.id_conferencia = dao.save(c);
        List<List<ConferenciaRomaneio>> envio = new ArrayList<>();
        // The LiveData result is posted to the main looper, so the loop flushes Robolectric's
        // scheduler until the first list arrives.
        dao.buscaConferenciasParaEnvio(10).observeForever(envio::add);
        while (envio.isEmpty()) Robolectric.flushForegroundThreadScheduler();
        assertEquals(1, envio.get(0).get(1).conferencia.id_conferencia);
        assertEquals(2, envio.get(0).get(0).qtde_volumes_romaneio);
        // Only conferência 3 is dated before conferência 1.
        assertEquals(1, dao.getPurgeViewsConferenciasAnteriores(dao.load(1).dt_efetivado).size());
        assertEquals(2, dao.getPurgeViewsTodasConferenciasEfetivadas().size());
        assertEquals((Integer) 200, dao.getNrRomaneioDaConferencia(2));
        c.situacao_conferencia = 1;
        dao.update(c);
        assertEquals(1, dao.getConferencia(0).situacao_conferencia);
        dao.delete(c);
        // The long argument selects the delete-by-id overload.
        dao.delete(2L);
        assertNull(dao.load(2));
        assertNull(dao.load(4));
    }

    void insere(String tabela, Object... valores) {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO " + tabela, valores);
    }
}
