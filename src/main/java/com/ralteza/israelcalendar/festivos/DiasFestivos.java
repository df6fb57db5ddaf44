/*
 * Supplies the holiday entries that the month fragments display. Each static method builds a new
 * list of TemplateDate records for one month, or returns an empty list when that month has none. A
 * fragment calls its month's method once in onCreateView and looks up each entry's view id in its
 * own inflated layout. It then attaches a click handler that shows that entry's title, description
 * and picture in a dialog. The class keeps no state, so the methods can be called in any order and
 * any number of times.
 */
package com.ralteza.israelcalendar.festivos;

import com.ralteza.israelcalendar.R;
import com.ralteza.israelcalendar.TemplateDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods, and nothing in it depends on an instance.
 */
public class DiasFestivos {

    /**
     * Returns an empty list, so FestivosDiciembreAnterior attaches no holiday handlers and shows
     * only its wallpaper download and notes controls. A fresh list is built on every call, so a
     * caller that adds to it does not change what later calls return.
     */
    public static List<TemplateDate> runFestivosDiciembreAnterior() {
        return new ArrayList<>();
    }

    public static List<TemplateDate> runFestivosEnero() {
        return new ArrayList<>();
    }

    public static List<TemplateDate> runFestivosFebrero() {
        return new ArrayList<>();
    }

    public static List<TemplateDate> runFestivosMarzo() {
        return new ArrayList<>();
    }

    /**
     * The order of entries sets the order in which a fragment collects views and attaches
     * handlers. Both of its loops walk this same list, so the view for entry i always receives
     * entry i's texts.
     */
    public static List<TemplateDate> runFestivosAbril() {
        List<TemplateDate> hebrewDates = new ArrayList<>();
        // The first argument is an R.id view id that must exist in the layout the caller inflates,
        // here the April one in FestivosAbril. The fragment calls setOnClickListener on the result
        // of findViewById without checking for null.
        hebrewDates.add(new TemplateDate(R.id.Dia13, "Passover (Day 1)", "Passover, spanning from the 23rd to the 29th of Nisan, is a cornerstone of the Jewish calendar commemorating the Exodus from Egypt. Passover Day 1 and Day 2 are marked by special prayers, ceremonial meals, and the reading of the Haggadah. During these days, participants refrain from consuming leavened bread (chametz). Subsequent days of Passover continue the observance with unique rituals, prayers, and meals, emphasizing the enduring historical connection between Jewish communities and their ancestral journey to freedom. The festival underscores themes of liberation, gratitude, and the preservation of Jewish heritage.", "https://storage.googleapis.com/imag_calendario_israel/13.jpg"));
        // Repeats the first entry's description and differs only in title and image address, so
        // tapping either view shows the same body text.
        hebrewDates.add(new TemplateDate(R.id.Dia19, "Passover (Day 7)", "Passover, spanning from the 23rd to the 29th of Nisan, is a cornerstone of the Jewish calendar commemorating the Exodus from Egypt. Passover Day 1 and Day 2 are marked by special prayers, ceremonial meals, and the reading of the Haggadah. During these days, participants refrain from consuming leavened bread (chametz). Subsequent days of Passover continue the observance with unique rituals, prayers, and meals, emphasizing the enduring historical connection between Jewish communities and their ancestral journey to freedom. The festival underscores themes of liberation, gratitude, and the preservation of Jewish heritage.", "https://storage.googleapis.com/imag_calendario_israel/14.jpg"));
        return hebrewDates;
    }

    public static List<TemplateDate> runFestivosMayo() {
        List<TemplateDate> hebrewDates = new ArrayList<>();
        hebrewDates.add(new TemplateDate(R.id.Dia1, "Yom HaAtzmaut", "Yom HaAtzmaut, celebrated on the 14th of Iyar, is Israel's Independence Day. This joyous day commemorates the establishment of the State of Israel in 1948. Festivities include public events, concerts, fireworks, and family gatherings. Yom HaAtzmaut reflects the pride and resilience of the Israeli people and is a time to celebrate the achievements and advancements of the nation. It is customary to fly the blue and white Israeli flag, and the day is marked by a festive and patriotic atmosphere.", "https://storage.googleapis.com/imag_calendario_israel/19.jpg"));
        return hebrewDates;
    }

    /**
     * R.id.Dia2 is also used by the October entry. Ids are resolved in whichever layout the
     * calling fragment inflated, so the same id in two months points at a view in each month's own
     * layout.
     */
    public static List<TemplateDate> runFestivosJunio() {
        List<TemplateDate> hebrewDates = new ArrayList<>();
        hebrewDates.add(new TemplateDate(R.id.Dia2, "Shavuot", "Shavuot, occurring on the 12th of Sivan, is a Jewish festival that commemorates the giving of the Torah at Mount Sinai. It is traditionally observed with all-night Torah study sessions, the reading of the Book of Ruth, and the consumption of dairy foods. Synagogues and homes are adorned with flowers and greenery, symbolizing the harvest season. Shavuot underscores the importance of Jewish learning and the covenant between God and the Jewish people.", "https://storage.googleapis.com/imag_calendario_israel/18.jpg"));
        return hebrewDates;
    }

    public static List<TemplateDate> runFestivosJulio() {
        return new ArrayList<>();
    }

    public static List<TemplateDate> runFestivosAgosto() {
        return new ArrayList<>();
    }

    /**
     * As in April, two entries share one description, and the second changes only the title and
     * the image address.
     */
    public static List<TemplateDate> runFestivosSeptiembre() {
        List<TemplateDate> hebrewDates = new ArrayList<>();
        hebrewDates.add(new TemplateDate(R.id.Dia23, "Rosh Hashana", "Rosh Hashanah, celebrated on the 3rd and 4th of Tishrei, marks the Jewish New Year and the beginning of the Ten Days of Repentance. It is a time of introspection, prayer, and the sounding of the shofar (a ram's horn). During synagogue services, the shofar is blown to awaken spiritual awareness, symbolizing a call to repentance and self-examination.", "https://storage.googleapis.com/imag_calendario_israel/20.jpg"));
        hebrewDates.add(new TemplateDate(R.id.Dia24, "Rosh Hashana (Day 2)", "Rosh Hashanah, celebrated on the 3rd and 4th of Tishrei, marks the Jewish New Year and the beginning of the Ten Days of Repentance. It is a time of introspection, prayer, and the sounding of the shofar (a ram's horn). During synagogue services, the shofar is blown to awaken spiritual awareness, symbolizing a call to repentance and self-examination.", "https://storage.googleapis.com/imag_calendario_israel/21.jpg"));
        return hebrewDates;
    }

    /**
     * The longest list, with three entries, so each of a caller's two loops runs three times: once
     * to collect views and once to attach handlers.
     */
    public static List<TemplateDate> runFestivosOctubre() {
        List<TemplateDate> hebrewDates = new ArrayList<>();
        hebrewDates.add(new TemplateDate(R.id.Dia2, "Yom Kippur", "Yom Kippur, observed on the 12th of Tishrei, is the holiest day in the Jewish calendar. It is a day of atonement, repentance, and seeking forgiveness from both God and fellow human beings. Jews engage in intense prayer, abstain from food and drink, and participate in rituals that focus on spiritual purification and renewal.", "https://storage.googleapis.com/imag_calendario_israel/22.jpg"));
        hebrewDates.add(new TemplateDate(R.id.Dia7, "Sukkot (Day 1)", "Sukkot, spanning from the 17th to the 23rd of Tishrei, is a week-long festival. Each day of Sukkot involves special prayers, the waving of the lulav and etrog (Four Species), and festive meals in the sukkah. The festival celebrates the harvest season and the historical connection between the Jewish people and their agricultural roots.", "https://storage.googleapis.com/imag_calendario_israel/23.jpg"));
        // Uses the same image address as the Sukkot entry above, so both dialogs load the same
        // picture while showing different titles and descriptions.
        hebrewDates.add(new TemplateDate(R.id.Dia14, "Shemini Atzeret / Simchat Torah", "Shemini Atzeret, on the 24th of Tishrei, is a day of additional prayers for rain in the land of Israel. Simchat Torah, also observed on the 24th in Israel and on the 25th outside Israel, marks the conclusion of the annual Torah reading cycle. Synagogue services include joyous dancing, singing, and the unrolling of the Torah scrolls to celebrate the Torah's infinite wisdom and eternal teachings.", "https://storage.googleapis.com/imag_calendario_israel/23.jpg"));
        return hebrewDates;
    }

    public static List<TemplateDate> runFestivosNoviembre() {
        return new ArrayList<>();
    }

    public static List<TemplateDate> runFestivosDiciembre() {
        return new ArrayList<>();
    }

    /**
     * Returns an empty list rather than null, so callers can loop up to size() without a null
     * check.
     */
    public static List<TemplateDate> runFestivosEneroSiguiente() {
        return new ArrayList<>();
    }

}
