package de.meldalio.android.customercenter.util;

import de.meldalio.android.magentaservice.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipHelper
{
	/**
	 * Entry names are appended directly to targetDir, so it must end with a separator. Otherwise
	 * "dir" + "a.txt" becomes "dira.txt", fails the check below, and every entry is skipped.
	 */
	public static void unzip(InputStream zipFile, String targetDir) throws IOException
	{

		FileUtil.createDirOpt(targetDir);
		ZipInputStream zin = new ZipInputStream(zipFile);
		ZipEntry ze = null;
		try
		{
			while ((ze = zin.getNextEntry()) != null)
			{
				// skip entries that would end up outside the target directory
				if (!new File(targetDir + ze.getName()).getCanonicalPath()
						.startsWith(new File(targetDir).getCanonicalPath() + File.separator))
				{
					// The rest of the entry is skipped so the next getNextEntry starts at a clean
					// boundary.
					zin.closeEntry();
					continue;
				}
				if (ze.isDirectory())
				{
					FileUtil.createDirOpt(targetDir + ze.getName());
					zin.closeEntry();
				}
				else
				{
					writeEntry(zin, targetDir + ze.getName());
				}

			}
		}
		catch (IOException e)
		{
			// read and write errors end the extraction and are passed on to the caller
			throw e;
		}
		finally
		{
			// Both streams are closed in every case, including after an error.
			if (zipFile != null)
			{
				zipFile.close();
				zin.close();
			}
			else
			{
				zin.close();
			}

		}
	}
	/**
	 * Writes only entries whose full name, path included, equals medienName ignoring case. If
	 * several entries match, the later one overwrites the earlier.
	 */
	public static void unzipFile(InputStream zipFile, String targetDir, String medienName) throws IOException
	{

		FileUtil.createDirOpt(targetDir);
		ZipInputStream zin = new ZipInputStream(zipFile);
		ZipEntry ze = null;
		try
		{
			while ((ze = zin.getNextEntry()) != null)
			{
				if (ze.getName().equalsIgnoreCase(medienName))
				{
					// skip entries that would end up outside the target directory
					if (!new File(targetDir + ze.getName()).getCanonicalPath()
							.startsWith(new File(targetDir).getCanonicalPath() + File.separator))
					{
						continue;
					}
					writeEntry(zin, targetDir + ze.getName());
				}

						}

		}
		catch (IOException e)
		{
			// read and write errors end the extraction and are passed on to the caller
			throw e;
		}
		finally
		{
			if (zipFile != null)
			{
				zipFile.close();
				zin.close();
			}
			else
			{
				zin.close();
			}

		}
	}

	/**
	 * Writes the current entry of zin to path, creating its folders, and closes the entry and the
	 * file.
	 */
	private static void writeEntry(ZipInputStream zin, String path) throws IOException
	{
		FileUtil.createTargetDirOpt(path);
		FileOutputStream fout = new FileOutputStream(path);
		try
		{
			byte[] buffer = new byte[4096];
			int length = 0;
			// read returns -1 at the end of the current entry, not at the end of the archive.
			while ((length = zin.read(buffer)) != -1)
			{
				fout.write(buffer, 0, length);
			}
			zin.closeEntry();
		}
		finally
		{
			fout.close();
		}
	}
}
