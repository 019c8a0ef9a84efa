/*
 * Shared MongoDB constants: a match-everything query filter and the document id field.
 */
package tech.solritia.oss.mongo.constant

import com.mongodb.BasicDBObject

object Mongo {

    object Filter {

        /**
         * An empty filter document places no conditions, so it matches every document.
         */
        val ALL = BasicDBObject()
    }

    object Column {

        const val ID = "_id"
    }
}
