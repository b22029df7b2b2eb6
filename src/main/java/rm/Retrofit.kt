package rm

/** Retrofit's HTTP annotations under the short names t8.ReportService imports. */
typealias a_2 = retrofit2.http.Body
typealias f_2 = retrofit2.http.GET
typealias o_2 = retrofit2.http.POST
typealias s_2 = retrofit2.http.Path
