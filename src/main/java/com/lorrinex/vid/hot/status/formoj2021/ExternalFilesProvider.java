package com.lorrinex.vid.hot.status.formoj2021;

import androidx.core.content.FileProvider;

/**
 * The FileProvider of the "external_files" authority: the manifest declares a provider class once,
 * so this second authority needs its own class.
 */
public class ExternalFilesProvider extends FileProvider {
}
