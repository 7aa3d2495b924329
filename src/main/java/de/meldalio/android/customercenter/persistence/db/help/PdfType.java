package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one "Pdf" entry of the content file; adds nothing to Pdf.
 */
public class PdfType extends Pdf {
}
