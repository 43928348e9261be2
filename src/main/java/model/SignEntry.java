package model;

/** One bundled sign image: its asset folder, its file name there, and the page (sign id) it is on. */
public class SignEntry {
    private final String folder;
    private final String fileName;
    /**
     * signId groups images into pages; the pages in the tests hold two each.
     */
    private final int signId;

    /**
     * Values are stored as given, with no checks.
     */
    public SignEntry(String folder, String fileName, int signId) {
        this.folder = folder;
        this.fileName = fileName;
        this.signId = signId;
    }

    public String getFolder() {
        return folder;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSignId() {
        return signId;
    }
}
