/*
 * Runs scripted sessions through Knot.main, which reads commands from standard input and prints to
 * standard output, and compares all the printed text with the row's expected output; in both CSV
 * columns ';' stands for a line break.
 */
package me.solrelio.f3_fairplay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class F3FairplayTest {
    // ';' splits lines.
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            line C:;line E:;line XYZ;line P:;line SC:;line Debug: Pie;line Biome;f3;reduced | [XYZ, Biome];reduced debug info: false
            key 292 1 0;key 76 1 0;key 49 1 0;key 50 1 0;key 51 1 0;f3;key 292 0 1 | F3 Fairplay blocked debug profiling.;F3 Fairplay blocked debug charts.;F3 Fairplay blocked debug charts.;F3 Fairplay blocked debug charts.;[];F3 Fairplay blocked debug charts.
            login vanilla;login modded | disconnected: This server requires F3 Fairplay on the client.;joined
            """)
    void playsSession(String session, String printed) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A key line gives a GLFW key code, action and modifiers, so "key 292 0 1" releases F3
        // with Shift held.
        System.setIn(new ByteArrayInputStream(session.replace(';', '\n').getBytes()));
        System.setOut(new PrintStream(bytes));
        Knot.main(null);
        assertEquals(printed.replace(';', '\n') + "\n", bytes.toString());
    }
}
