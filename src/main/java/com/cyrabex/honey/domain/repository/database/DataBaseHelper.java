/*
 * Manages the local SQLite database through OrmLite, which holds a single ProductModel table. The
 * database name and version come from string resources. Any version change drops and recreates the
 * table, so stored products do not survive an upgrade. The product DAO is created lazily and
 * cached until close.
 */
package com.cyrabex.honey.domain.repository.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.repository.R;

import java.sql.SQLException;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private RuntimeExceptionDao<ProductModel, Integer> productDao = null;

    public DataBaseHelper(Context context) {
        // The version resource is parsed as base 10; a non-numeric value throws
        // NumberFormatException when the helper is built.
        super(context, context.getString(R.string.database_name_main),
                null, Integer.parseInt(context.getString(R.string.database_version), 10));
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ProductModel.class);
        } catch (SQLException e) {
            // The overridden signature cannot throw SQLException, so the error is wrapped
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            // The true flag ignores drop errors, such as a missing table, before onCreate builds
            // it again.
            TableUtils.dropTable(connectionSource, ProductModel.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cache makes getProductDao fetch a fresh DAO after the helper is closed.
        productDao = null;
    }

    public RuntimeExceptionDao<ProductModel, Integer> getProductDao() {
        if(productDao == null) {
            productDao = getRuntimeExceptionDao(ProductModel.class);
        }
        return productDao;
    }
}
