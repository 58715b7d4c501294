package unnamed;

import java.io.File;

// Where Flutter bundles an asset inside the app's assets.
public class FlutterAssetLookup {
    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets" + File.separator + asset;
    }
}
