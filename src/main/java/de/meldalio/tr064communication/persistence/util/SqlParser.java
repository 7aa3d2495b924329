/*
 * Turns an SQL script into a list of single statements in two passes: removeComments drops comment
 * lines and blocks and joins the remaining lines with single spaces, then splitSqlScript cuts that
 * text at semicolons outside single-quoted literals. The resource-id overload opens the raw
 * resource and closes it in a finally block after parsing.
 */
package de.meldalio.tr064communication.persistence.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for splitting SQL files from raw resource folder into list of strings.
 */
public class SqlParser {

    public static List<String> parseSqlFile(final int resourceId, final Context context) throws IOException {
        final InputStream inputStream = context.getResources().openRawResource(resourceId);

        try {
            return SqlParser.parseSqlFile(inputStream);
        } finally {
            inputStream.close();
        }
    }

    public static List<String> parseSqlFile(final InputStream file) throws IOException {
        return splitSqlScript(removeComments(file), ';');
    }

    private static String removeComments(final InputStream file) throws IOException {
        final StringBuilder builder = new StringBuilder();
        String line;

        final InputStreamReader inputStreamReader = new InputStreamReader(file);

        try {
            final BufferedReader reader = new BufferedReader(inputStreamReader);

            try {

                String startOfCommentTag = null;
                final String singleLineCommentPrefix = "--";
                final String multiLineCommentStartPrefix = "/*";
                final String multiLineCommentEndPrefix = "*/";
                final String multiLineCheckStartPrefix = "{";
                final String multiLineCheckEndPrefix = "}";

                while ((line = reader.readLine()) != null) {
                    // Trimming first lets indented comment markers be recognised and removes
                    // indentation from the joined output.
                    line = line.trim();
                    if (null == startOfCommentTag) {
                        if (line.startsWith(multiLineCommentStartPrefix)) {
                            if (!line.endsWith(multiLineCommentEndPrefix)) {
                                startOfCommentTag = multiLineCommentStartPrefix;
                            }
                        } else if (line.startsWith(multiLineCheckStartPrefix)) {
                            if (!line.endsWith(multiLineCheckEndPrefix)) {
                                startOfCommentTag = multiLineCheckStartPrefix;
                            }
                        } else if (!line.startsWith(singleLineCommentPrefix) && !line.equals("")) {
                            if (builder.length() > 0) {
                                // Lines are joined with one space, so a statement spread over
                                // several lines becomes one line.
                                builder.append(' ');
                            }
                            builder.append(line);
                        }
                    } else {
                        // Lines inside a block, including the line that closes it, are discarded.
                        if (startOfCommentTag.equals(multiLineCommentStartPrefix)) {
                            if (line.endsWith(multiLineCommentEndPrefix))
                                startOfCommentTag = null;
                        } else if (startOfCommentTag.equals(multiLineCheckStartPrefix)) {
                            if (line.endsWith(multiLineCheckEndPrefix))
                                startOfCommentTag = null;
                        }
                    }
                }
                return builder.toString();
            } finally {
                reader.close();
            }
        } finally {
            inputStreamReader.close();
        }
    }

    /**
     * Example: "CREATE TABLE a (x INT); INSERT INTO a VALUES ('p;q');" gives two statements, and
     * the semicolon inside 'p;q' stays because inLiteral is true there.
     */
    private static List<String> splitSqlScript(final String script, final char delim) {
        final List<String> statements = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        boolean inLiteral = false;
        final char[] content = script.toCharArray();

        for (int i = 0; i < script.length(); i++) {
            if (content[i] == '\'') {
                // An escaped quote written as '' toggles twice, so the literal state is the same
                // after it.
                inLiteral = !inLiteral;
            }
            if (content[i] == delim && !inLiteral) {
                // Empty segments such as the gap in ";;" are skipped instead of producing empty
                // statements.
                if (sb.length() > 0) {
                    statements.add(sb.toString().trim());
                    sb = new StringBuilder();
                }
            } else {
                sb.append(content[i]);
            }
        }
        // Text after the last delimiter is still returned as a statement, so a final statement
        // needs no semicolon.
        if (sb.length() > 0) {
            statements.add(sb.toString().trim());
        }
        return statements;
    }
}
