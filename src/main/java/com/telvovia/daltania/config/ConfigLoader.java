/*
 * Reads a Config from a YAML file: load chains FileStreamLoader, which opens the file, with
 * ConfigLoadFunction, which passes each stream to parseStream for Jackson mapping.
 */
package com.telvovia.daltania.config;

import b.b.k;
import b.b.l;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.b.d_2;

public final class ConfigLoader {
    private Config config = null;
    private File file;

    public ConfigLoader() {
    }

    public ConfigLoader(File file) {
        this.file = file;
    }

    public final k<Config> load() {
        return k.a(new FileStreamLoader(this.file))
                .a(new ConfigLoadFunction(this));
    }

    final void parseStream(InputStream inputStream, l emitter) throws Exception {
        ObjectMapper mapper = new ObjectMapper(new YAMLFactory());
        try {
            this.config = mapper.readValue(inputStream, Config.class);
            emitter.a(config);
        } finally {
            // Runs whether or not readValue or emitter.a throws, so the stream reaches d_2.a on
            // every path.
            d_2.a(inputStream);
        }
        // Reached only after a successful parse and emit; an exception skips it and propagates to
        // the caller once the finally block has run.
        emitter.H_();
    }
}
