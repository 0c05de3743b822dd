package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

// Loads and decodes packed resource files
public class ResourceArchive {

    static ResourceArchive instance;
    private String[] names; // Names of individual resources
    private int[] offsets; // Start positions of individual resources
    private int[] sizes; // Sizes of individual resources
    private byte[] data; // All resource data
    private int count, position; // Total resources, current file position
    private String path; // Path of the loaded file
    private byte[] xorKey = "XOR_KEY_PLACEHOLDER".getBytes(); // XOR key for resource files
    private int keyLength = xorKey.length; // Length of the XOR key
    private DataInputStream stream; // Input stream for reading resource files

    static {
        CalraRel.classLoaded("vo");
    }

    public ResourceArchive() {
    }

    /**
     * Releases singleton instance
     */
    public static void release() {
        instance.closeStream();
        instance = null;
        System.gc(); // Run garbage collector
    }

    /**
     * Constructs a loader for the specified file path
     *
     * @param filePath Path to resource file
     */
    public ResourceArchive(String filePath) {
        path = filePath;
        position = 0;
        InputStream resourceStream = CalraRel.getResourceAsStream(this.getClass(), path, "vo");
        stream = new DataInputStream(resourceStream);
        try {
            // Read the number of resources
            count = stream.readUnsignedByte();
            ++position;
            names = new String[count];
            offsets = new int[count];
            sizes = new int[count];
            int offset = 0;
            int totalSize = 0;

            // Read each resource entry
            for (int i = 0; i < count; ++i) {
                byte nameLength = stream.readByte();
                byte[] nameBytes = new byte[nameLength];
                stream.read(nameBytes); // Read name bytes
                xorDecrypt(nameBytes); // Decrypt name bytes
                names[i] = new String(nameBytes); // Store resource name
                offsets[i] = offset; // Store resource offset
                sizes[i] = stream.readUnsignedShort(); // Store resource size
                offset += sizes[i];
                totalSize += sizes[i];
                position += nameLength + 3; // Update file position
            }

            // Read all resource data
            data = new byte[totalSize];
            stream.readFully(data);
            xorDecrypt(data); // Decrypt data
        } catch (IOException e) {
            e.printStackTrace();
        }
        closeStream();
    }

    /**
     * Loads an image resource
     *
     * @param imageName Name of the image resource
     * @return Image object
     */
    public static Image loadImage(String imageName) {
        return instance.createImage(imageName + ".png");
    }

    /**
     * Loads resources from a file
     *
     * @param filePath Path to resource file
     */
    public static void load(String filePath) {
        instance = new ResourceArchive(GameConfig.getBasePath() + filePath);
    }

    // Decrypts byte array using XOR encryption
    private void xorDecrypt(byte[] bytes) {
        int length = bytes.length;
        for (int i = 0; i < length; ++i) {
            bytes[i] ^= xorKey[i % keyLength];
        }
    }

    // Closes the input stream
    private void closeStream() {
        try {
            if (stream == null) {
                return;
            }
            stream.close();
        } catch (IOException e) {
            return; // Silently handle IO exception
        }
    }

    // Creates an image from the loaded resource data
    private Image createImage(String imageName) {
        for (int i = 0; i < count; ++i) {
            if (names[i].compareTo(imageName) == 0) {
                return Image.createImage(data, offsets[i], sizes[i]);
            }
        }
        return null; // Return null if image not found
    }

    /**
     * Gets resource data as byte array
     *
     * @param resourceName Name of the resource
     * @return Resource data as byte array
     */
    public final byte[] getResource(String resourceName) {
        for (int i = 0; i < count; ++i) {
            if (names[i].compareTo(resourceName) == 0) {
                byte[] resourceData = new byte[sizes[i]];
                System.arraycopy(data, offsets[i], resourceData, 0, sizes[i]);
                return resourceData;
            }
        }
        return null; // Return null if resource not found
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vo");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
