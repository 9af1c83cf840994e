// Stand-in for a UPnP media server on the network (a device): started in-process (`new
// MediaServer(name, folder)`), jUPnP hosts its ContentDirectory on the interfaces of
// `org.jupnp.network.useInterfaces` (e.g. "lo"), and it serves the folder: sub-folders are
// containers, files are items whose resource is the file's URL on 127.0.0.1.
package upnpserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.support.contentdirectory.AbstractContentDirectoryService;
import org.jupnp.support.contentdirectory.ContentDirectoryErrorCode;
import org.jupnp.support.contentdirectory.ContentDirectoryException;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.BrowseResult;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.SortCriterion;
import org.jupnp.support.model.container.StorageFolder;
import org.jupnp.support.model.item.Item;
import org.jupnp.util.MimeType;

public final class MediaServer implements AutoCloseable {
    private final File root;
    private final HttpServer files;
    private final LocalDevice device;
    private final UpnpService upnpService;

    @SuppressWarnings("unchecked")
    public MediaServer(String name, File root) throws Exception {
        this.root = root.getCanonicalFile();
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", exchange -> {
            File file = resolve(exchange.getRequestURI().getPath().substring(1));
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", mimeType(file).toString());
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        files.start();

        LocalService<AbstractContentDirectoryService> service =
                new AnnotationLocalServiceBinder().read(AbstractContentDirectoryService.class);
        service.setManager(new DefaultServiceManager<AbstractContentDirectoryService>(service, null) {
            @Override
            protected AbstractContentDirectoryService createServiceInstance() {
                return new FolderDirectory();
            }
        });
        device = new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaServer", 1), new DeviceDetails(name), service);
        upnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
        upnpService.startup();
        upnpService.getRegistry().addDevice(device);
    }

    /** The server's UDN as UPnP writes it ("uuid:..."). */
    public String udn() {
        return device.getIdentity().getUdn().toString();
    }

    @Override
    public void close() {
        upnpService.shutdown();
        files.stop(0);
    }

    /** The file or folder of an object id (its path below the root; "0" is the root), or null. */
    private File resolve(String id) throws IOException {
        File file = "0".equals(id) ? root : new File(root, id).getCanonicalFile();
        return file.toPath().startsWith(root.toPath()) ? file : null;
    }

    private static MimeType mimeType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MimeType.valueOf(type != null ? type : "application/octet-stream");
    }

    private final class FolderDirectory extends AbstractContentDirectoryService {
        @Override
        public BrowseResult browse(String objectID, BrowseFlag browseFlag, String filter, long firstResult,
                long maxResults, SortCriterion[] orderby) throws ContentDirectoryException {
            try {
                File folder = resolve(objectID);
                // Only a folder browsed with DIRECT_CHILDREN is answered; a BrowseMetadata
                // request, which the UPnP ContentDirectory service uses to return an object's own
                // metadata, is rejected here as NO_SUCH_OBJECT.
                if (folder == null || !folder.isDirectory() || browseFlag != BrowseFlag.DIRECT_CHILDREN) {
                    throw new ContentDirectoryException(ContentDirectoryErrorCode.NO_SUCH_OBJECT, objectID);
                }
                File[] children = folder.listFiles();
                Arrays.sort(children);
                DIDLContent didl = new DIDLContent();
                for (File child : children) {
                    String id = "0".equals(objectID) ? child.getName() : objectID + "/" + child.getName();
                    if (child.isDirectory()) {
                        didl.addContainer(new StorageFolder(id, objectID, child.getName(), "",
                                child.list().length, null));
                    } else {
                        MimeType mime = mimeType(child);
                        String url = new URI("http", null, "127.0.0.1", files.getAddress().getPort(), "/" + id,
                                null, null).toASCIIString();
                        Item item = new Item(id, objectID, child.getName(), "", new DIDLObject.Class(
                                "application".equals(mime.getType()) ? "object.item" : "object.item." + mime.getType() + "Item"));
                        item.addResource(new Res(mime, child.length(), url));
                        didl.addItem(item);
                    }
                }
                // Every child is returned at once, with firstResult, maxResults, filter and
                // orderby ignored, whereas a ContentDirectory Browse is meant to return only the
                // requested slice, filtered and sorted as asked.
                return new BrowseResult(new DIDLParser().generate(didl), children.length, children.length);
            } catch (ContentDirectoryException e) {
                throw e;
            } catch (Exception e) {
                throw new ContentDirectoryException(ContentDirectoryErrorCode.CANNOT_PROCESS, e.toString());
            }
        }
    }
}
