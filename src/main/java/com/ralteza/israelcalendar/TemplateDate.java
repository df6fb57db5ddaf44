package com.ralteza.israelcalendar;

/**
 * One day of a month's table: the id of its day view in the screen's layout, and the title, text
 * and image address that its detail dialog shows.
 */
public class TemplateDate {

    public int Dia;
    public String titulo;
    public String detalle;
    public String urlImage;

    public TemplateDate(int Dia, String titulo, String detalle, String urlImage) {
        this.Dia = Dia;
        this.titulo = titulo;
        this.detalle = detalle;
        this.urlImage = urlImage;
    }
}
