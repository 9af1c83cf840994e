// Stand-in for Commons VFS's smb provider (obfuscated name used by the app; the served commons-vfs2
// has none): a read-only "smb" provider handing on to jcifs.
package org.apache.commons.c.e.d;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.smb.SmbFile;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.UserAuthenticationData;
import org.apache.commons.vfs2.provider.AbstractFileName;
import org.apache.commons.vfs2.provider.AbstractFileObject;
import org.apache.commons.vfs2.provider.AbstractFileSystem;
import org.apache.commons.vfs2.provider.AbstractOriginatingFileProvider;
import org.apache.commons.vfs2.provider.URLFileNameParser;
import org.apache.commons.vfs2.provider.UriParser;
import org.apache.commons.vfs2.util.UserAuthenticatorUtils;

public final class d_2 extends org.apache.commons.c.e.n {
    /**
     * Only reading is declared here. The Commons VFS sandbox smb provider also declares create,
     * delete, rename and write capabilities, but this stub has no way to change a share:
     * SmbFileObject overrides none of the write methods.
     */
    private static final Collection<Capability> CAPABILITIES = Collections.unmodifiableCollection(Arrays.asList(
            Capability.GET_TYPE, Capability.READ_CONTENT, Capability.LIST_CHILDREN, Capability.URI,
            Capability.GET_LAST_MODIFIED));

    public d_2() {
        super(new Provider());
    }

    private static final class Provider extends AbstractOriginatingFileProvider {
        Provider() {
            setFileNameParser(new URLFileNameParser(139));
        }

        @Override
        protected FileSystem doCreateFileSystem(FileName rootName, FileSystemOptions options) {
            return new SmbFileSystem(rootName, options);
        }

        @Override
        public Collection<Capability> getCapabilities() {
            return CAPABILITIES;
        }
    }

    private static final class SmbFileSystem extends AbstractFileSystem {
        SmbFileSystem(FileName rootName, FileSystemOptions options) {
            super(rootName, null, options);
        }

        @Override
        protected FileObject createFile(AbstractFileName name) {
            return new SmbFileObject(name, this);
        }

        @Override
        protected void addCapabilities(Collection<Capability> capabilities) {
            capabilities.addAll(CAPABILITIES);
        }

        /** The credentials of the options (DefaultFileSystemConfigBuilder), else those of the URL. */
        NtlmPasswordAuthentication authentication() {
            UserAuthenticationData data = UserAuthenticatorUtils.authenticate(getFileSystemOptions(),
                    new UserAuthenticationData.Type[]{UserAuthenticationData.DOMAIN,
                            UserAuthenticationData.USERNAME, UserAuthenticationData.PASSWORD});
            if (data == null) {
                return null;
            }
            try {
                return new NtlmPasswordAuthentication(
                        UserAuthenticatorUtils.toString(UserAuthenticatorUtils.getData(data, UserAuthenticationData.DOMAIN, null)),
                        UserAuthenticatorUtils.toString(UserAuthenticatorUtils.getData(data, UserAuthenticationData.USERNAME, null)),
                        UserAuthenticatorUtils.toString(UserAuthenticatorUtils.getData(data, UserAuthenticationData.PASSWORD, null)));
            } finally {
                UserAuthenticatorUtils.cleanup(data);
            }
        }
    }

    private static final class SmbFileObject extends AbstractFileObject<SmbFileSystem> {
        private SmbFile file;

        SmbFileObject(AbstractFileName name, SmbFileSystem fileSystem) {
            super(name, fileSystem);
        }

        @Override
        protected void doAttach() throws Exception {
            String url = getName().getURI();
            NtlmPasswordAuthentication auth = getAbstractFileSystem().authentication();
            file = new SmbFile(url, auth);
            // jcifs names folders with a trailing slash
            if (!url.endsWith("/") && file.exists() && file.isDirectory()) {
                file = new SmbFile(url + "/", auth);
            }
        }

        @Override
        protected void doDetach() {
            file = null;
        }

        @Override
        protected FileType doGetType() throws Exception {
            if (!file.exists()) {
                return FileType.IMAGINARY;
            }
            return file.isDirectory() ? FileType.FOLDER : FileType.FILE;
        }

        @Override
        protected String[] doListChildren() throws Exception {
            SmbFile[] children = file.listFiles();
            String[] names = new String[children.length];
            for (int i = 0; i < children.length; i++) {
                String name = children[i].getName();
                names[i] = name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
            }
            return UriParser.encode(names);
        }

        @Override
        protected long doGetContentSize() throws Exception {
            return file.length();
        }

        @Override
        protected long doGetLastModifiedTime() throws Exception {
            return file.lastModified();
        }

        @Override
        protected InputStream doGetInputStream(int bufferSize) throws Exception {
            return file.getInputStream();
        }
    }
}
