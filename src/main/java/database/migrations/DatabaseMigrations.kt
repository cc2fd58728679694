/*
 * Holds the Room schema migrations from version 1 to 11, each a one-step Migration exposed through
 * a public getter over a private constant. Most steps create tables or add columns; 5→6, 7→8 and
 * 9→10 rebuild result_images by renaming it, creating the new shape, copying the rows across and
 * then dropping the renamed table. Room applies the steps in version order, so each one assumes
 * the schema left by the step before it.
 */
package database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Each getter returns the same private object on every call, so the builder that registers it
     * always gets one shared instance per step.
     */
    val migration1To2: Migration
        get() = MIGRATION_1_2

    /**
     * The two numbers tell Room which step this is; a database at version 3 opened at version 11
     * runs the 3→4 through 10→11 objects in that order, as long as all of them are registered.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, and rows inserted
            // without isDeleted get 0.
            database.execSQL("CREATE TABLE content_reports (" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "title TEXT NOT NULL," +
                    "imageUrl TEXT NOT NULL," +
                    "webviewUrl TEXT NOT NULL," +
                    "isDeleted INTEGER NOT NULL DEFAULT 0)")
        }
    }

    val migration2To3: Migration
        get() = MIGRATION_2_3

    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Here the id has no AUTOINCREMENT, so an insert without an id gets one chosen by
            // SQLite, and tordaVelName is the only column that may be NULL.
            database.execSQL("CREATE TABLE result_images (" +
                    "id INTEGER NOT NULL PRIMARY KEY," +
                    "seq INTEGER NOT NULL," +
                    "chatbotSeq INTEGER NOT NULL," +
                    "tordaVelSeq INTEGER NOT NULL," +
                    "resultImageSeq INTEGER NOT NULL," +
                    "imageUrl TEXT NOT NULL," +
                    "title TEXT NOT NULL," +
                    "description TEXT NOT NULL," +
                    "webviewUrl TEXT NOT NULL," +
                    "tordaVelName TEXT," +
                    "isDeleted INTEGER NOT NULL DEFAULT 0)")
        }
    }

    val migration3To4: Migration
        get() = MIGRATION_3_4

    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE chat_gifts (" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "text TEXT NOT NULL," +
                    "imageUrl TEXT NOT NULL," +
                    "animationUrl TEXT NOT NULL," +
                    "heart INTEGER NOT NULL," +
                    "startColorCode TEXT NOT NULL," +
                    "endColorCode TEXT NOT NULL," +
                    "isReceived INTEGER NOT NULL DEFAULT 0)")
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so
            // every existing message gets referenceId 0.
            database.execSQL("ALTER TABLE matching_messages ADD COLUMN referenceId BIGINT NOT NULL DEFAULT 0;")
        }
    }

    val migration4To5: Migration
        get() = MIGRATION_4_5

    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets each of these three statements succeed even if its table is
            // already there, and a carousel row holds nothing but the id that slides refer to.
            database.execSQL("CREATE TABLE IF NOT EXISTS `carousels` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")

            // Slides are keyed by the pair (carouselId, seq), so seq only has to be unique within
            // one carousel; when foreign keys are enforced, deleting a carousel deletes its
            // slides, and that deletion cascades again to their buttons.
            database.execSQL("CREATE TABLE IF NOT EXISTS `carousel_slides` (" +
                    "`carouselId` INTEGER NOT NULL, " +
                    "`slideIndex` INTEGER NOT NULL, " +
                    "`seq` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`subText` TEXT, " +
                    "`chatbotSeq` INTEGER NOT NULL, " +
                    "`tordaVelSeq` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`priceType` TEXT, " +
                    "`priceValue` INTEGER NOT NULL, " +
                    "`discountPriceValue` INTEGER NOT NULL, " +
                    "`currency` TEXT, PRIMARY KEY(`carouselId`, `seq`), " +
                    "FOREIGN KEY(`carouselId`) REFERENCES `carousels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

            // A button names its slide by (carouselId, slideSeq), which must match a slide's
            // composite primary key (carouselId, seq) for the reference to hold.
            database.execSQL("CREATE TABLE IF NOT EXISTS `carousel_slide_buttons` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`carouselId` INTEGER NOT NULL, " +
                    "`slideSeq` INTEGER NOT NULL, " +
                    "`buttonIndex` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`linkUrl` TEXT, " +
                    "`chatbotSeq` INTEGER NOT NULL, " +
                    "`tordaVelSeq` INTEGER NOT NULL, " +
                    "`blockSeq` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`carouselId`, `slideSeq`) REFERENCES `carousel_slides`(`carouselId`, `seq`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
    }

    val migration5To6: Migration
        get() = MIGRATION_5_6

    private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Until the copy commits, the old rows stay under _result_images_old, and the new
            // table is built beside them.
            database.beginTransaction()
            try {
                database.execSQL("ALTER TABLE result_images RENAME TO _result_images_old;")

                // The columns keep their version 2 types and nullability, but isDeleted loses its
                // DEFAULT 0 and the order changes; SQLite cannot drop a default through ALTER
                // TABLE, so this takes a new table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `result_images` (`imageUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `webviewUrl` TEXT NOT NULL, `id` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `chatbotSeq` INTEGER NOT NULL, `tordaVelSeq` INTEGER NOT NULL, `resultImageSeq` INTEGER NOT NULL, `tordaVelName` TEXT, PRIMARY KEY(`id`))")
                // Columns are named on both sides, so values are matched by name and not by
                // position, even though the two tables list them in a different order.
                database.execSQL("INSERT INTO result_images" +
                        " (imageUrl, title, description, webviewUrl, id, isDeleted, seq, chatbotSeq, tordaVelSeq, resultImageSeq, tordaVelName) " +
                        " SELECT imageUrl, title, description, webviewUrl, id, isDeleted, seq, chatbotSeq, tordaVelSeq, resultImageSeq, tordaVelName " +
                        " FROM _result_images_old;")

                // This is reached only if all three statements succeed; on an exception,
                // endTransaction rolls them back and the exception is printed and not passed on.
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                database.endTransaction()
            }
            database.execSQL("DROP TABLE IF EXISTS '_result_images_old'")
        }
    }

    val migration6To7: Migration
        get() = MIGRATION_6_7

    private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // As with any NOT NULL column added by ALTER TABLE, each existing row gets 0 from the
            // default; a row stored as 0 here reads back with widthValue 0 and heightValue 0.
            database.execSQL("ALTER TABLE result_images ADD COLUMN widthValue INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE result_images ADD COLUMN heightValue INTEGER NOT NULL DEFAULT 0;")
        }
    }

    val migration7To8: Migration
        get() = MIGRATION_7_8

    private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This second rebuild lets imageUrl, title, description and webviewUrl hold NULL,
            // which SQLite cannot change in place; the width and height columns keep their DEFAULT
            // 0 and isDeleted still has none.
            database.beginTransaction()
            try {
                database.execSQL("ALTER TABLE result_images RENAME TO _result_images_old;")

                database.execSQL("CREATE TABLE IF NOT EXISTS `result_images` (" +
                        "`imageUrl` TEXT, " +
                        "`title` TEXT, " +
                        "`description` TEXT, " +
                        "`webviewUrl` TEXT, " +
                        "`id` INTEGER NOT NULL, " +
                        "`widthValue` INTEGER NOT NULL DEFAULT 0, " +
                        "`heightValue` INTEGER NOT NULL DEFAULT 0, " +
                        "`isDeleted` INTEGER NOT NULL, " +
                        "`seq` INTEGER NOT NULL, " +
                        "`resultImageSeq` INTEGER NOT NULL, " +
                        "`tordaVelName` TEXT, " +
                        "`chatbotSeq` INTEGER NOT NULL, " +
                        "`tordaVelSeq` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
                // The copy now carries thirteen columns, the eleven from version 6 plus widthValue
                // and heightValue from 6→7, again matched by name.
                database.execSQL("INSERT INTO result_images" +
                        " (imageUrl, title, description, webviewUrl, id, widthValue, heightValue, isDeleted, seq, resultImageSeq, tordaVelName, chatbotSeq, tordaVelSeq) " +
                        " SELECT imageUrl, title, description, webviewUrl, id, widthValue, heightValue, isDeleted, seq, resultImageSeq, tordaVelName, chatbotSeq, tordaVelSeq " +
                        " FROM _result_images_old;")

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                database.endTransaction()
            }
            database.execSQL("DROP TABLE IF EXISTS '_result_images_old'")
        }
    }

    val migration8To9: Migration
        get() = MIGRATION_8_9

    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get a referralReward of 0, since a new NOT NULL column needs a
            // non-null default.
            database.execSQL("ALTER TABLE result_images ADD COLUMN referralReward INTEGER NOT NULL DEFAULT 0;")
        }
    }

    val migration9To10: Migration
        get() = MIGRATION_9_10

    private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.execSQL("ALTER TABLE result_images RENAME TO _result_images_old;")

                // This puts NOT NULL back on the four text columns. Any NULL stored under
                // version 8 is copied as an empty string, and a failed copy is rethrown.
                database.execSQL("CREATE TABLE IF NOT EXISTS `result_images` (" +
                        "`imageUrl` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`webviewUrl` TEXT NOT NULL, " +
                        "`id` INTEGER NOT NULL, " +
                        "`widthValue` INTEGER NOT NULL DEFAULT 0, " +
                        "`heightValue` INTEGER NOT NULL DEFAULT 0, " +
                        "`isDeleted` INTEGER NOT NULL, " +
                        "`seq` INTEGER NOT NULL, " +
                        "`resultImageSeq` INTEGER NOT NULL, " +
                        "`referralReward` INTEGER NOT NULL, " +
                        "`tordaVelName` TEXT, " +
                        "`chatbotSeq` INTEGER NOT NULL, " +
                        "`tordaVelSeq` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
                // referralReward is copied as it is, but unlike the column added in 8→9 it has no
                // DEFAULT in the new table, so any later insert must give it a value.
                database.execSQL("INSERT INTO result_images" +
                        " (imageUrl, title, description, webviewUrl, id, widthValue, heightValue, isDeleted, seq, resultImageSeq, referralReward, tordaVelName, chatbotSeq, tordaVelSeq) " +
                        " SELECT IFNULL(imageUrl, ''), IFNULL(title, ''), IFNULL(description, ''), IFNULL(webviewUrl, ''), id, widthValue, heightValue, isDeleted, seq, resultImageSeq, referralReward, tordaVelName, chatbotSeq, tordaVelSeq " +
                        " FROM _result_images_old;")

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                database.endTransaction()
            }
            // The drop runs only after the copy has committed.
            database.execSQL("DROP TABLE IF EXISTS '_result_images_old'")
        }
    }

    val migration10To11: Migration
        get() = MIGRATION_10_11

    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every column here is NOT NULL, and id is a plain INTEGER PRIMARY KEY with no
            // AUTOINCREMENT, so an insert that leaves out id gets one chosen by SQLite.
            database.execSQL("CREATE TABLE relation_reports (" +
                    "id INTEGER NOT NULL PRIMARY KEY," +
                    "title TEXT NOT NULL," +
                    "imageUrl TEXT NOT NULL," +
                    "tordaVelSeq INTEGER NOT NULL," +
                    "tordaVelName TEXT NOT NULL," +
                    "playDataSeq INTEGER NOT NULL)")
        }
    }
}
