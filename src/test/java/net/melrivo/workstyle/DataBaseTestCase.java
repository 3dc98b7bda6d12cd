package net.melrivo.workstyle;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;

import net.melrivo.commons.torque.TorqueUtils;

import org.apache.derby.tools.ij;
import org.apache.torque.util.Transaction;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs each test class on a fresh Derby database made from the shipped schema, and each test in a
 * transaction that is rolled back afterwards.
 */
public abstract class DataBaseTestCase {

    /** derby.system.home of this test class; also holds the attached files. */
    protected static File dir;

    protected Connection con;

    /**
     * Makes the database "workstyle" from src/main/sql/workstyle.sql under the given
     * derby.system.home.
     */
    public static void createDatabase(File home) throws Exception {
        System.setProperty("derby.system.home", home.getAbsolutePath());
        Connection con = DriverManager.getConnection("jdbc:derby:workstyle;create=true", "app", "app");
        try (InputStream sql = new FileInputStream("src/main/sql/workstyle.sql")) {
            assertEquals(0, ij.runScript(con, sql, "UTF-8", new ByteArrayOutputStream(), "UTF-8"));
        } finally {
            con.close();
        }
    }

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        Files.createDirectories(Paths.get("target"));
        dir = Files.createTempDirectory(Paths.get("target"), "db").toFile();
        createDatabase(dir);
        TorqueUtils.initialize("Torque.properties");
    }

    @Before
    public void begin() throws Exception {
        con = Transaction.begin("workstyle");
    }

    @After
    public void rollback() {
        Transaction.safeRollback(con);
    }
}
