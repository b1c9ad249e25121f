/*
 * Converts Joda LocalDate to and from its ISO text so Room can store it, passing null through
 * unchanged.
 */
package com.belrifen.antara.android.android_embarque_romaneio_offline.database.domain;

import android.arch.persistence.room.TypeConverter;

import org.joda.time.LocalDate;

public class LocalDateConverter {

    @TypeConverter
    public static String toString(LocalDate data) {
        return data == null ? null : data.toString();
    }

    @TypeConverter
    public static LocalDate toLocalDate(String data) {
        // Text that doesn't parse makes LocalDate.parse throw.
        return data == null ? null : LocalDate.parse(data);
    }
}
