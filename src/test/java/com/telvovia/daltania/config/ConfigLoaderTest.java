/*
 * Writes YAML text to temporary files, runs each through ConfigLoader and collects what its
 * Observable emits into an item list and an error list, which the tests then count.
 */
package com.telvovia.daltania.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A YAML file loaded into a Config through ConfigLoader's Observable. */
public class ConfigLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both lists gather across every load call within one test.
     */
    private final List<Object> items = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    private void load(File file) {
        new ConfigLoader(file).load().a(items::add, errors::add);
    }

    private File yaml(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void loadsTheYamlFileIntoAConfig() throws Exception {
        // A document holding only an empty mapping still yields exactly one Config and no error.
        load(yaml("---\n{}\n"));
        assertEquals(1, items.size());
        assertTrue(items.get(0) instanceof Config);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void unknownKeyFailsAndMissingFileGivesNothing() throws Exception {
        load(yaml("portal: http://127.0.0.1/\n"));
        assertTrue(items.isEmpty());
        assertNotNull(errors.get(0));

        // Cleared so the missing-file case is judged on its own errors; items is already empty.
        errors.clear();
        // A path that was never created yields neither an item nor an error.
        load(new File(folder.getRoot(), "missing.yaml"));
        assertTrue(items.isEmpty());
        assertTrue(errors.isEmpty());
    }
}
