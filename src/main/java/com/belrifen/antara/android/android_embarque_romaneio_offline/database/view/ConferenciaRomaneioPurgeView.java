package com.belrifen.antara.android.android_embarque_romaneio_offline.database.view;

/**
 * Result row holding only the conferência and romaneio id pair.
 */
public class ConferenciaRomaneioPurgeView {

    public long id_conferencia;
    public long id_romaneio;
}
