/*
 * Part of the FastFix stand-in server (see FastFixServer): VersionService.asmx, the app's current version from the seed data.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.datamodel.SYS_VERSION;

public class VersionService {
    private static final String PAGE = "VersionService.asmx/";

    private final Backend backend;
    /** The release CheckAppVersion answers: the seed's until a newer one is published. */
    private SYS_VERSION release;
    /** The apk files served at /FastFix/apk/<name>, by name. */
    public final Map<String, byte[]> apks = new HashMap<String, byte[]>();

    VersionService(Backend backend) {
        this.backend = backend;
        release(backend.seed.version);
        backend.on(PAGE + "CheckAppVersion", call -> release);
    }

    /** Back office: publishes a newer version of the app, with its apk. */
    public SYS_VERSION publish(String versionId, String description) {
        SYS_VERSION version = new SYS_VERSION();
        version.setAPP_ID(release.getAPP_ID());
        version.setVERSION_ID(versionId);
        version.setVERSION_DESC(description);
        version.setUPDATE_FLAG("N");
        version.setDOWNLOAD_LINK("http://203.0.113.1/FastFix/apk/fixstation-" + versionId + ".apk");
        release(version);
        return version;
    }

    private void release(SYS_VERSION version) {
        String link = version.getDOWNLOAD_LINK();
        apks.put(link.substring(link.lastIndexOf('/') + 1),
                ("stand-in apk of version " + version.getVERSION_ID()).getBytes(StandardCharsets.UTF_8));
        release = version;
    }
}
