package com.zerog.u2d.client;

import org.junit.rules.ExternalResource;
import updateserver.UpdateServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * A client's working folder (a copy of app/) and the update-server stand-in on the port that the
 * client's settings name, serving its own folder before stubs/server/data and the server's classes;
 * as a rule, the server runs for each test.
 */
public class ClientFixture extends ExternalResource {

    public static final int PORT = 18080;

    public File dir;
    public File serverDir;
    public UpdateServer server;
    public String output = "";

    protected void before() throws IOException {
        dir = Files.createTempDirectory("client").toFile();
        serverDir = Files.createTempDirectory("server").toFile();
        for (File file : new File("app").listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        startServer();
    }

    protected void after() {
        stopServer();
    }

    public void startServer() throws IOException {
        server = new UpdateServer(PORT, new File[] {serverDir, new File("stubs/server/data"), new File("target/server-classes")});
    }

    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The server's settings for a product code: stubs/server/data's with these keys set (null removes one). */
    public void serverSettings(String code, String... keysAndValues) throws IOException {
        Properties properties = load(new File("stubs/server/data", code + ".properties"));
        set(properties, keysAndValues);
        store(properties, new File(serverDir, code + ".properties"));
    }

    public void serverFile(String path, String content) throws IOException {
        File file = new File(serverDir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Sets keys in one of the client's properties files (null removes one). */
    public void clientSettings(String fileName, String... keysAndValues) throws IOException {
        File file = new File(dir, fileName);
        Properties properties = file.exists() ? load(file) : new Properties();
        set(properties, keysAndValues);
        store(properties, file);
    }

    public Properties read(String fileName) throws IOException {
        return load(new File(dir, fileName));
    }

    /** Runs the client in its own VM in the working folder, as a user starts it; returns its exit code. */
    public int run(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-Duser.home=" + dir);
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("com.zerog.u2d.client.UpdateClient");
        for (String arg : args) {
            command.add(arg);
        }
        File log = new File(dir, "client.log");
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
                .redirectOutput(log).start();
        if (!process.waitFor(90, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("The client did not exit: " + new String(Files.readAllBytes(log.toPath())));
        }
        output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
        return process.exitValue();
    }

    private static void set(Properties properties, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] == null) {
                properties.remove(keysAndValues[i]);
            } else {
                properties.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    private static void store(Properties properties, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }
}
