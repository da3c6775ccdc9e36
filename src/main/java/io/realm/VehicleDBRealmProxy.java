/*
 * Binds the VehicleDB model to a Realm table named "class_VehicleDB" whose 19 columns hold two
 * ints (vehicle_id, position) and seventeen strings. Instances read and write one table row
 * through the inherited realm and row fields. Each accessor checks the Realm first, then goes to
 * the row using a static column index. Static methods create the table (initTable), check an
 * existing table and fill the column indices (validateTable), build rows from a JSONObject or a
 * JsonReader, and copy or merge a VehicleDB into a Realm, matching rows by the position column.
 * validateTable must run before any accessor or to/from-JSON use, because it is the only place
 * that assigns the INDEX_ fields.
 */
package io.realm;

import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The proxy holds no field values of its own: realm and row, inherited from the model class, are
 * set either here by the factories (createOrUpdateUsingJsonObject, copyOrUpdate) or by
 * realm.createObject, and every getter or setter goes through them.
 */
public class VehicleDBRealmProxy extends au.em.mygarage.model.VehicleDB
        implements RealmObjectProxy {

    /**
     * The INDEX_ fields hold column positions in class_VehicleDB and are assigned only in
     * validateTable; until that runs they keep the default 0, so an accessor would touch column 0
     * whatever field it names.
     */
    private static long INDEX_VEHICLE_ID;
    private static long INDEX_USER_ID;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_VEHICLE_IMG;
    private static long INDEX_MAKER;
    private static long INDEX_MODEL;
    private static long INDEX_YEAR;
    private static long INDEX_COLOR;
    private static long INDEX_VIN;
    private static long INDEX_ENGINE_NO;
    private static long INDEX_TYRE_SIZE;
    private static long INDEX_REG_EXPIRY;
    private static long INDEX_INSURANCE_COMPANY;
    private static long INDEX_INSURANCE_TYPE;
    private static long INDEX_DUE_DATE;
    private static long INDEX_RAP;
    private static long INDEX_RAP_EXPIRY;
    private static long INDEX_VEHICLE_STATUS;
    private static long INDEX_POSITION;
    /**
     * Map from field name to column index, null until validateTable runs and replaced by a new map
     * on each run; getColumnIndices hands out this same map.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Field names in the same order initTable adds columns; validateTable walks this list to
     * resolve each name to a column index.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Filled once when the class loads, so the list exists before validateTable or
        // getFieldNames can be called.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("vehicle_id");
        fieldNames.add("user_id");
        fieldNames.add("description");
        fieldNames.add("vehicle_img");
        fieldNames.add("maker");
        fieldNames.add("model");
        fieldNames.add("year");
        fieldNames.add("color");
        fieldNames.add("vin");
        fieldNames.add("engine_no");
        fieldNames.add("tyre_size");
        fieldNames.add("reg_expiry");
        fieldNames.add("insurance_company");
        fieldNames.add("insurance_type");
        fieldNames.add("due_date");
        fieldNames.add("rap");
        fieldNames.add("rap_expiry");
        fieldNames.add("vehicle_status");
        fieldNames.add("position");
        // Wrapped unmodifiable because getFieldNames returns this very list to callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls realm.checkIfValid before touching the row so a closed or invalid Realm fails there;
     * the long column is narrowed to int, keeping the low 32 bits, so a stored 4294967297 would
     * read back as 1.
     */
    @Override
    public int getVehicle_id() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_VEHICLE_ID);
    }

    /**
     * Widens the int to long for the INTEGER column, so any value set here reads back unchanged
     * through getVehicle_id.
     */
    @Override
    public void setVehicle_id(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_VEHICLE_ID, (long) value);
    }

    /**
     * String columns read directly from the row at INDEX_USER_ID; the JSON and copy paths in this
     * class write "" instead of null into these columns.
     */
    @Override
    public String getUser_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_USER_ID);
    }

    /**
     * Passes the value to the row as given; the null-to-"" mapping lives in the JSON and copy
     * methods, not in this setter.
     */
    @Override
    public void setUser_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_USER_ID, value);
    }

    @Override
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_DESCRIPTION);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DESCRIPTION, value);
    }

    @Override
    public String getVehicle_img() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_VEHICLE_IMG);
    }

    @Override
    public void setVehicle_img(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VEHICLE_IMG, value);
    }

    @Override
    public String getMaker() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_MAKER);
    }

    @Override
    public void setMaker(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MAKER, value);
    }

    @Override
    public String getModel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_MODEL);
    }

    @Override
    public void setModel(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MODEL, value);
    }

    /**
     * year is kept as a string column, not a number, so JSON input is stored as text.
     */
    @Override
    public String getYear() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_YEAR);
    }

    @Override
    public void setYear(String value) {
        realm.checkIfValid();
        row.setString(INDEX_YEAR, value);
    }

    @Override
    public String getColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_COLOR);
    }

    @Override
    public void setColor(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COLOR, value);
    }

    @Override
    public String getVin() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_VIN);
    }

    @Override
    public void setVin(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIN, value);
    }

    @Override
    public String getEngine_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ENGINE_NO);
    }

    @Override
    public void setEngine_no(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ENGINE_NO, value);
    }

    @Override
    public String getTyre_size() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_TYRE_SIZE);
    }

    @Override
    public void setTyre_size(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TYRE_SIZE, value);
    }

    @Override
    public String getReg_expiry() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_REG_EXPIRY);
    }

    @Override
    public void setReg_expiry(String value) {
        realm.checkIfValid();
        row.setString(INDEX_REG_EXPIRY, value);
    }

    @Override
    public String getInsurance_company() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_INSURANCE_COMPANY);
    }

    @Override
    public void setInsurance_company(String value) {
        realm.checkIfValid();
        row.setString(INDEX_INSURANCE_COMPANY, value);
    }

    @Override
    public String getInsurance_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_INSURANCE_TYPE);
    }

    @Override
    public void setInsurance_type(String value) {
        realm.checkIfValid();
        row.setString(INDEX_INSURANCE_TYPE, value);
    }

    @Override
    public String getDue_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_DUE_DATE);
    }

    @Override
    public void setDue_date(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DUE_DATE, value);
    }

    @Override
    public String getRap() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_RAP);
    }

    @Override
    public void setRap(String value) {
        realm.checkIfValid();
        row.setString(INDEX_RAP, value);
    }

    @Override
    public String getRap_expiry() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_RAP_EXPIRY);
    }

    @Override
    public void setRap_expiry(String value) {
        realm.checkIfValid();
        row.setString(INDEX_RAP_EXPIRY, value);
    }

    @Override
    public String getVehicle_status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_VEHICLE_STATUS);
    }

    @Override
    public void setVehicle_status(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VEHICLE_STATUS, value);
    }

    /**
     * position is the column initTable makes the primary key; it is read with the same long-to-int
     * narrowing as vehicle_id.
     */
    @Override
    public int getPosition() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_POSITION);
    }

    /**
     * Writes the primary-key column directly; copyOrUpdate and createOrUpdateUsingJsonObject look
     * rows up by this value, so changing it changes which row later lookups find.
     */
    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_POSITION, (long) value);
    }

    /**
     * Builds the table only when the transaction lacks it: 19 columns in FIELD_NAMES order, then
     * the search index and primary key on position, which validateTable later demands.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VehicleDB")) {
            Table table = transaction.getTable("class_VehicleDB");
            table.addColumn(ColumnType.INTEGER, "vehicle_id");
            table.addColumn(ColumnType.STRING, "user_id");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.STRING, "vehicle_img");
            table.addColumn(ColumnType.STRING, "maker");
            table.addColumn(ColumnType.STRING, "model");
            table.addColumn(ColumnType.STRING, "year");
            table.addColumn(ColumnType.STRING, "color");
            table.addColumn(ColumnType.STRING, "vin");
            table.addColumn(ColumnType.STRING, "engine_no");
            table.addColumn(ColumnType.STRING, "tyre_size");
            table.addColumn(ColumnType.STRING, "reg_expiry");
            table.addColumn(ColumnType.STRING, "insurance_company");
            table.addColumn(ColumnType.STRING, "insurance_type");
            table.addColumn(ColumnType.STRING, "due_date");
            table.addColumn(ColumnType.STRING, "rap");
            table.addColumn(ColumnType.STRING, "rap_expiry");
            table.addColumn(ColumnType.STRING, "vehicle_status");
            table.addColumn(ColumnType.INTEGER, "position");
            // The search index is added before setPrimaryKey on the same column; validateTable
            // checks both, so dropping either line would make a freshly created table fail
            // validation.
            table.addSearchIndex(table.getColumnIndex("position"));
            table.setPrimaryKey("position");
            return table;
        }
        // An existing table is returned as found, with no shape check; validateTable is what
        // detects a mismatch.
        return transaction.getTable("class_VehicleDB");
    }

    /**
     * Checks an existing table against this class and throws RealmMigrationNeededException,
     * carrying the Realm file path, on the first mismatch; as it passes it stores columnIndices
     * and all 19 INDEX_ fields that the accessors depend on.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VehicleDB")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VehicleDB class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VehicleDB");
        // The count must be exactly 19, so a table with an extra 20th column fails here even when
        // all the expected columns are present.
        if (table.getColumnCount() != 19) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 19 but was " + table.getColumnCount());
        }
        // Collects name to type for positions 0 to 18; reading those positions is sound because
        // the count check above has just fixed the count at 19.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 19; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex answers -1 for an unknown name, so a renamed or dropped column stops
            // validation here, naming the field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type VehicleDB");
            }
            columnIndices.put(fieldName, index);
        }

        // Assigned after the loop above has proved each name resolves, so no INDEX_ field can
        // receive -1.
        INDEX_VEHICLE_ID = table.getColumnIndex("vehicle_id");
        INDEX_USER_ID = table.getColumnIndex("user_id");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        INDEX_VEHICLE_IMG = table.getColumnIndex("vehicle_img");
        INDEX_MAKER = table.getColumnIndex("maker");
        INDEX_MODEL = table.getColumnIndex("model");
        INDEX_YEAR = table.getColumnIndex("year");
        INDEX_COLOR = table.getColumnIndex("color");
        INDEX_VIN = table.getColumnIndex("vin");
        INDEX_ENGINE_NO = table.getColumnIndex("engine_no");
        INDEX_TYRE_SIZE = table.getColumnIndex("tyre_size");
        INDEX_REG_EXPIRY = table.getColumnIndex("reg_expiry");
        INDEX_INSURANCE_COMPANY = table.getColumnIndex("insurance_company");
        INDEX_INSURANCE_TYPE = table.getColumnIndex("insurance_type");
        INDEX_DUE_DATE = table.getColumnIndex("due_date");
        INDEX_RAP = table.getColumnIndex("rap");
        INDEX_RAP_EXPIRY = table.getColumnIndex("rap_expiry");
        INDEX_VEHICLE_STATUS = table.getColumnIndex("vehicle_status");
        INDEX_POSITION = table.getColumnIndex("position");

        if (!columnTypes.containsKey("vehicle_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicle_id'");
        }
        // Types are compared to the ColumnType this class reads with: an INTEGER for vehicle_id,
        // so a table where vehicle_id was stored as STRING fails here.
        if (columnTypes.get("vehicle_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'vehicle_id'");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_id'");
        }
        // Each string field must be a STRING column because its accessor uses row.getString and
        // row.setString.
        if (columnTypes.get("user_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_id'");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
        }
        if (columnTypes.get("description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
        }
        if (!columnTypes.containsKey("vehicle_img")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicle_img'");
        }
        if (columnTypes.get("vehicle_img") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicle_img'");
        }
        if (!columnTypes.containsKey("maker")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maker'");
        }
        if (columnTypes.get("maker") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'maker'");
        }
        if (!columnTypes.containsKey("model")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'model'");
        }
        if (columnTypes.get("model") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'model'");
        }
        if (!columnTypes.containsKey("year")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'year'");
        }
        if (columnTypes.get("year") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'year'");
        }
        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'color'");
        }
        if (columnTypes.get("color") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'color'");
        }
        if (!columnTypes.containsKey("vin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vin'");
        }
        if (columnTypes.get("vin") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vin'");
        }
        if (!columnTypes.containsKey("engine_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'engine_no'");
        }
        if (columnTypes.get("engine_no") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'engine_no'");
        }
        if (!columnTypes.containsKey("tyre_size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tyre_size'");
        }
        if (columnTypes.get("tyre_size") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tyre_size'");
        }
        if (!columnTypes.containsKey("reg_expiry")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reg_expiry'");
        }
        if (columnTypes.get("reg_expiry") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'reg_expiry'");
        }
        if (!columnTypes.containsKey("insurance_company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'insurance_company'");
        }
        if (columnTypes.get("insurance_company") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'insurance_company'");
        }
        if (!columnTypes.containsKey("insurance_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'insurance_type'");
        }
        if (columnTypes.get("insurance_type") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'insurance_type'");
        }
        if (!columnTypes.containsKey("due_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'due_date'");
        }
        if (columnTypes.get("due_date") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'due_date'");
        }
        if (!columnTypes.containsKey("rap")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rap'");
        }
        if (columnTypes.get("rap") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'rap'");
        }
        if (!columnTypes.containsKey("rap_expiry")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rap_expiry'");
        }
        if (columnTypes.get("rap_expiry") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'rap_expiry'");
        }
        if (!columnTypes.containsKey("vehicle_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicle_status'");
        }
        if (columnTypes.get("vehicle_status") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicle_status'");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position'");
        }
        // position must be INTEGER, matching the long-based getPosition and setPosition.
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position'");
        }
        // position must be the table's primary key and must carry a search index, mirroring the
        // two calls initTable makes; the lookups by position in the JSON and copy methods rely on
        // this key.
        if (table.getPrimaryKey() != table.getColumnIndex("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'position'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("position"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'position'");
        }

    }

    /**
     * Same literal that initTable and validateTable use; the "class_" prefix is part of the stored
     * table name.
     */
    public static String getTableName() {
        return "class_VehicleDB";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null if validateTable has not yet run.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null "position", looks for the row whose primary key equals it
     * and wraps that row in a new proxy; otherwise, or when no row matches, a new row is created,
     * and then the fields present in the JSON are written onto it.
     */
    @SuppressWarnings("cast")
    public static au.em.mygarage.model.VehicleDB createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update)
            throws org.json.JSONException {
        au.em.mygarage.model.VehicleDB obj = null;
        if (update) {
            Table table = realm.getTable(au.em.mygarage.model.VehicleDB.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup and falls through to creating a new row.
            if (!json.isNull("position")) {
                // findFirstLong searches the primary-key column; -1 means no row has that
                // position, which leaves obj null and leads to createObject below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("position"));
                if (rowIndex != -1) {
                    obj = new io.realm.VehicleDBRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The row is created without a key value; position is filled in later from the JSON,
            // if present.
            obj = realm.createObject(au.em.mygarage.model.VehicleDB.class);
        }
        // A missing or null vehicle_id leaves the row's current value (0 on a new row); getInt
        // throws JSONException if the value cannot be read as an int.
        if (!json.isNull("vehicle_id")) {
            obj.setVehicle_id((json.getInt("vehicle_id")));
        }
        // Three cases: key absent leaves the stored value alone, explicit null stores "", anything
        // else is stored via getString; for example {"user_id":null} sets "" while {} changes
        // nothing.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.setUser_id("");
            } else {
                obj.setUser_id((json.getString("user_id")));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription("");
            } else {
                obj.setDescription((json.getString("description")));
            }
        }
        if (json.has("vehicle_img")) {
            if (json.isNull("vehicle_img")) {
                obj.setVehicle_img("");
            } else {
                obj.setVehicle_img((json.getString("vehicle_img")));
            }
        }
        if (json.has("maker")) {
            if (json.isNull("maker")) {
                obj.setMaker("");
            } else {
                obj.setMaker((json.getString("maker")));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                obj.setModel("");
            } else {
                obj.setModel((json.getString("model")));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.setYear("");
            } else {
                obj.setYear((json.getString("year")));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                obj.setColor("");
            } else {
                obj.setColor((json.getString("color")));
            }
        }
        if (json.has("vin")) {
            if (json.isNull("vin")) {
                obj.setVin("");
            } else {
                obj.setVin((json.getString("vin")));
            }
        }
        if (json.has("engine_no")) {
            if (json.isNull("engine_no")) {
                obj.setEngine_no("");
            } else {
                obj.setEngine_no((json.getString("engine_no")));
            }
        }
        if (json.has("tyre_size")) {
            if (json.isNull("tyre_size")) {
                obj.setTyre_size("");
            } else {
                obj.setTyre_size((json.getString("tyre_size")));
            }
        }
        if (json.has("reg_expiry")) {
            if (json.isNull("reg_expiry")) {
                obj.setReg_expiry("");
            } else {
                obj.setReg_expiry((json.getString("reg_expiry")));
            }
        }
        if (json.has("insurance_company")) {
            if (json.isNull("insurance_company")) {
                obj.setInsurance_company("");
            } else {
                obj.setInsurance_company((json.getString("insurance_company")));
            }
        }
        if (json.has("insurance_type")) {
            if (json.isNull("insurance_type")) {
                obj.setInsurance_type("");
            } else {
                obj.setInsurance_type((json.getString("insurance_type")));
            }
        }
        if (json.has("due_date")) {
            if (json.isNull("due_date")) {
                obj.setDue_date("");
            } else {
                obj.setDue_date((json.getString("due_date")));
            }
        }
        if (json.has("rap")) {
            if (json.isNull("rap")) {
                obj.setRap("");
            } else {
                obj.setRap((json.getString("rap")));
            }
        }
        if (json.has("rap_expiry")) {
            if (json.isNull("rap_expiry")) {
                obj.setRap_expiry("");
            } else {
                obj.setRap_expiry((json.getString("rap_expiry")));
            }
        }
        if (json.has("vehicle_status")) {
            if (json.isNull("vehicle_status")) {
                obj.setVehicle_status("");
            } else {
                obj.setVehicle_status((json.getString("vehicle_status")));
            }
        }
        // Written last; on the update path this rewrites the same value that was used to find the
        // row.
        if (!json.isNull("position")) {
            obj.setPosition((json.getInt("position")));
        }
        return obj;
    }

    /**
     * Always creates a new row before reading, with no primary-key lookup, then consumes one JSON
     * object from the reader; values for unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static au.em.mygarage.model.VehicleDB createUsingJsonStream(Realm realm, android.util.JsonReader reader)
            throws java.io.IOException {
        au.em.mygarage.model.VehicleDB obj = realm.createObject(au.em.mygarage.model.VehicleDB.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test is part of the branch condition, so a null vehicle_id matches none of
            // the named branches and reaches the final skipValue; the field then keeps its
            // default.
            if (name.equals("vehicle_id") && reader.peek() != JsonToken.NULL) {
                obj.setVehicle_id((int) reader.nextInt());
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue before setting "", or the
                    // next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    obj.setUser_id("");
                } else {
                    obj.setUser_id((java.lang.String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription("");
                } else {
                    obj.setDescription((java.lang.String) reader.nextString());
                }
            } else if (name.equals("vehicle_img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVehicle_img("");
                } else {
                    obj.setVehicle_img((java.lang.String) reader.nextString());
                }
            } else if (name.equals("maker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMaker("");
                } else {
                    obj.setMaker((java.lang.String) reader.nextString());
                }
            } else if (name.equals("model")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModel("");
                } else {
                    obj.setModel((java.lang.String) reader.nextString());
                }
            } else if (name.equals("year")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setYear("");
                } else {
                    obj.setYear((java.lang.String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColor("");
                } else {
                    obj.setColor((java.lang.String) reader.nextString());
                }
            } else if (name.equals("vin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVin("");
                } else {
                    obj.setVin((java.lang.String) reader.nextString());
                }
            } else if (name.equals("engine_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEngine_no("");
                } else {
                    obj.setEngine_no((java.lang.String) reader.nextString());
                }
            } else if (name.equals("tyre_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTyre_size("");
                } else {
                    obj.setTyre_size((java.lang.String) reader.nextString());
                }
            } else if (name.equals("reg_expiry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setReg_expiry("");
                } else {
                    obj.setReg_expiry((java.lang.String) reader.nextString());
                }
            } else if (name.equals("insurance_company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInsurance_company("");
                } else {
                    obj.setInsurance_company((java.lang.String) reader.nextString());
                }
            } else if (name.equals("insurance_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInsurance_type("");
                } else {
                    obj.setInsurance_type((java.lang.String) reader.nextString());
                }
            } else if (name.equals("due_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDue_date("");
                } else {
                    obj.setDue_date((java.lang.String) reader.nextString());
                }
            } else if (name.equals("rap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRap("");
                } else {
                    obj.setRap((java.lang.String) reader.nextString());
                }
            } else if (name.equals("rap_expiry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRap_expiry("");
                } else {
                    obj.setRap_expiry((java.lang.String) reader.nextString());
                }
            } else if (name.equals("vehicle_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVehicle_status("");
                } else {
                    obj.setVehicle_status((java.lang.String) reader.nextString());
                }
            } else if (name.equals("position") && reader.peek() != JsonToken.NULL) {
                obj.setPosition((int) reader.nextInt());
            } else {
                // skipValue consumes the whole value, including a nested object or array, so
                // unknown keys leave the reader positioned at the next name.
                reader.skipValue();
            }
        }
        // Reached when hasNext is false, that is at the closing brace of the object begun above.
        reader.endObject();
        return obj;
    }

    /**
     * An object already stored in a Realm with the same path is returned as it is; otherwise, with
     * update true, the row whose position equals object.getPosition() is merged into via update,
     * and if none exists, or update is false, a new row is made by copy.
     */
    public static au.em.mygarage.model.VehicleDB copyOrUpdate(Realm realm, au.em.mygarage.model.VehicleDB object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // object.realm is null for an object not yet stored, which sends it on to the copy or
        // update path.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        au.em.mygarage.model.VehicleDB realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(au.em.mygarage.model.VehicleDB.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key comes from the source object; a returned -1 switches to copy, which creates
            // a row with that key.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPosition());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.VehicleDBRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is made before the field values are written, recording the
                // source and the proxy that now stands for it.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // copy receives the caller's original update flag, not canUpdate.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's position, records the pairing in the cache, then writes
     * all 19 fields, storing "" wherever a source string is null.
     */
    public static au.em.mygarage.model.VehicleDB copy(Realm realm, au.em.mygarage.model.VehicleDB newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Passing the key to createObject sets the primary key at the moment the row is made.
        au.em.mygarage.model.VehicleDB realmObject = realm.createObject(au.em.mygarage.model.VehicleDB.class, ((int) newObject.getPosition()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setVehicle_id(((int) newObject.getVehicle_id()));
        // Null strings become "", so a source with description null reads back "" after the copy.
        realmObject.setUser_id(newObject.getUser_id() != null ? newObject.getUser_id() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setVehicle_img(newObject.getVehicle_img() != null ? newObject.getVehicle_img() : "");
        realmObject.setMaker(newObject.getMaker() != null ? newObject.getMaker() : "");
        realmObject.setModel(newObject.getModel() != null ? newObject.getModel() : "");
        realmObject.setYear(newObject.getYear() != null ? newObject.getYear() : "");
        realmObject.setColor(newObject.getColor() != null ? newObject.getColor() : "");
        realmObject.setVin(newObject.getVin() != null ? newObject.getVin() : "");
        realmObject.setEngine_no(newObject.getEngine_no() != null ? newObject.getEngine_no() : "");
        realmObject.setTyre_size(newObject.getTyre_size() != null ? newObject.getTyre_size() : "");
        realmObject.setReg_expiry(newObject.getReg_expiry() != null ? newObject.getReg_expiry() : "");
        realmObject.setInsurance_company(newObject.getInsurance_company() != null ? newObject.getInsurance_company() : "");
        realmObject.setInsurance_type(newObject.getInsurance_type() != null ? newObject.getInsurance_type() : "");
        realmObject.setDue_date(newObject.getDue_date() != null ? newObject.getDue_date() : "");
        realmObject.setRap(newObject.getRap() != null ? newObject.getRap() : "");
        realmObject.setRap_expiry(newObject.getRap_expiry() != null ? newObject.getRap_expiry() : "");
        realmObject.setVehicle_status(newObject.getVehicle_status() != null ? newObject.getVehicle_status() : "");
        // Writes position again with the same value that was handed to createObject above.
        realmObject.setPosition(((int) newObject.getPosition()));
        return realmObject;
    }

    /**
     * Overwrites the 18 non-key fields of an existing row with the source's values, null strings
     * becoming ""; position is not written, as the row was found by that very value.
     */
    static au.em.mygarage.model.VehicleDB update(Realm realm, au.em.mygarage.model.VehicleDB realmObject, au.em.mygarage.model.VehicleDB newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setVehicle_id(((int) newObject.getVehicle_id()));
        realmObject.setUser_id(newObject.getUser_id() != null ? newObject.getUser_id() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setVehicle_img(newObject.getVehicle_img() != null ? newObject.getVehicle_img() : "");
        realmObject.setMaker(newObject.getMaker() != null ? newObject.getMaker() : "");
        realmObject.setModel(newObject.getModel() != null ? newObject.getModel() : "");
        realmObject.setYear(newObject.getYear() != null ? newObject.getYear() : "");
        realmObject.setColor(newObject.getColor() != null ? newObject.getColor() : "");
        realmObject.setVin(newObject.getVin() != null ? newObject.getVin() : "");
        realmObject.setEngine_no(newObject.getEngine_no() != null ? newObject.getEngine_no() : "");
        realmObject.setTyre_size(newObject.getTyre_size() != null ? newObject.getTyre_size() : "");
        realmObject.setReg_expiry(newObject.getReg_expiry() != null ? newObject.getReg_expiry() : "");
        realmObject.setInsurance_company(newObject.getInsurance_company() != null ? newObject.getInsurance_company() : "");
        realmObject.setInsurance_type(newObject.getInsurance_type() != null ? newObject.getInsurance_type() : "");
        realmObject.setDue_date(newObject.getDue_date() != null ? newObject.getDue_date() : "");
        realmObject.setRap(newObject.getRap() != null ? newObject.getRap() : "");
        realmObject.setRap_expiry(newObject.getRap_expiry() != null ? newObject.getRap_expiry() : "");
        realmObject.setVehicle_status(newObject.getVehicle_status() != null ? newObject.getVehicle_status() : "");
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading the row when the object is not valid; otherwise
     * gives one {name:value} group per field in column order, for example VehicleDB =
     * [{vehicle_id:3},{user_id:u1},...,{position:0}].
     */
    @Override
    public String toString() {
        if (!isValid()) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("VehicleDB = [");
        stringBuilder.append("{vehicle_id:");
        stringBuilder.append(getVehicle_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(getUser_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle_img:");
        stringBuilder.append(getVehicle_img());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maker:");
        stringBuilder.append(getMaker());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(getModel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(getYear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(getColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vin:");
        stringBuilder.append(getVin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engine_no:");
        stringBuilder.append(getEngine_no());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tyre_size:");
        stringBuilder.append(getTyre_size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reg_expiry:");
        stringBuilder.append(getReg_expiry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{insurance_company:");
        stringBuilder.append(getInsurance_company());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{insurance_type:");
        stringBuilder.append(getInsurance_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{due_date:");
        stringBuilder.append(getDue_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rap:");
        stringBuilder.append(getRap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rap_expiry:");
        stringBuilder.append(getRap_expiry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle_status:");
        stringBuilder.append(getVehicle_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not contents: Realm path, table name and row index, combined with the 17/31
     * scheme, so two proxies over the same row hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: for index 4294967297, 4294967297 ^ 1 =
        // 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class, a Realm path and a table name and point at
     * the same row index; field values are not compared, so two rows holding identical data are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain VehicleDB object is never equal to a proxy, even one
        // holding the same data.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.VehicleDBRealmProxy aVehicleDB = (io.realm.VehicleDBRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aVehicleDB.realm.getPath();
        // Null-safe path comparison: two null paths count as equal, while a null path and a
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVehicleDB.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have matched, so an equal index in
        // a different table or file does not make two proxies equal.
        if (row.getIndex() != aVehicleDB.row.getIndex()) return false;

        return true;
    }

}
