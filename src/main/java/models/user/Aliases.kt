package models.user

// The API client and the user repository name these request and response bodies with "Dto" and
// mixed case; they are the declared DTO classes.

typealias ConnectSmsNumberRequestDto = ConnectSMSNumberRequestDTO

typealias DisconnectProductRequestDto = DisconnectProductRequestDTO

typealias DisconnectSmsNumberRequestDto = DisconnectSMSNumberRequestDTO

typealias EventDto = EventDTO

typealias NotificationPreferencesDto = NotificationPreferencesDTO
