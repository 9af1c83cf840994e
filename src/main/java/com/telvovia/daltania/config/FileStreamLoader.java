/*
 * Opens the File as a FileInputStream and passes it to emitter.a, then calls emitter.H_; if the
 * file is not found, the message is printed and H_ is still called with no stream passed.
 */
package com.telvovia.daltania.config;

import b.b.l;
import b.b.m;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

final class FileStreamLoader implements m {
    private final File file;

    FileStreamLoader(File file) {
        this.file = file;
    }

    @Override
    public final void a(l emitter) {
        try {
            emitter.a(new FileInputStream(this.file));
        } catch (FileNotFoundException e) {
            System.out.println(e.getMessage());
        }

        emitter.H_();
    }
}
