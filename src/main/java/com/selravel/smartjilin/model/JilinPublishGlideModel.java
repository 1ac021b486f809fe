/*
 * Registers the app's Glide module and turns off Glide's scan of manifest-declared modules.
 */
package com.selravel.smartjilin.model;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class JilinPublishGlideModel extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
