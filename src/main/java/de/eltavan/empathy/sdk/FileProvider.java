package de.eltavan.empathy.sdk;

/**
 * <p>Empathy FileProvider class. </p>
 * <p>Include in the AndroidManifest:<br/></p>
 * <code>
 * &lt;provider<br/>
 * &nbsp;&nbsp;android:name="de.eltavan.empathy.sdk.FileProvider"<br/>
 * &nbsp;&nbsp;android:authorities="&lt;packagename&gt;.fileprovider"<br/>
 * &nbsp;&nbsp;android:exported="false"<br/>
 * &nbsp;&nbsp;android:grantUriPermissions="true"&gt;<br/>
 * &nbsp;&nbsp;&lt;meta-data<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;android:name="android.support.FILE_PROVIDER_PATHS"<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;android:resource="@xml/file_paths"/&gt;<br/>
 * &lt;/provider&gt;
 * </code>
 */
public final class FileProvider extends androidx.core.content.FileProvider { }
